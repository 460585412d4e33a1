/*
 * Holds typed references to a title and two large image buttons found under a given root. bind
 * checks them in a fixed order and throws on the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cyrano.insurance.view.customview.LargeButtonWithImageTitleSubtitle;
import com.services.onlia.sense.R;

public final class LargeButtonPairBinding2 implements ViewBinding {

	/**
	 * Kept as a plain View with no cast, so the root may be any view type. layout is a separate
	 * child that bind finds by id.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final LargeButtonWithImageTitleSubtitle subtitle;

	@NonNull
	public final LargeButtonWithImageTitleSubtitle secondarySubtitle;

	@NonNull
	public final TextView titleText;

	private LargeButtonPairBinding2(@NonNull View rootView, @NonNull ConstraintLayout layout,
	                                @NonNull LargeButtonWithImageTitleSubtitle subtitle,
	                                @NonNull LargeButtonWithImageTitleSubtitle secondarySubtitle,
	                                @NonNull TextView titleText) {
		this.rootView = rootView;
		this.layout = layout;
		this.subtitle = subtitle;
		this.secondarySubtitle = secondarySubtitle;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static LargeButtonPairBinding2 bind(@NonNull View rootView) {
		// Each lookup first stores its id in id, so breaking out of missingId leaves the failing
		// id there for the error message.
		int id = R.id.largeButtonLayout;
		missingId:
		{
			ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
			if (layout == null) {
				break missingId;
			}

			id = R.id.firstLargeButton;
			LargeButtonWithImageTitleSubtitle subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.secondLargeButton;
			LargeButtonWithImageTitleSubtitle secondarySubtitle =
					ViewBindings.findChildViewById(rootView, id);
			if (secondarySubtitle == null) {
				break missingId;
			}

			id = R.id.largeButtonTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			return new LargeButtonPairBinding2(rootView, layout, subtitle, secondarySubtitle, titleText);
		}
		// Example: a root without R.id.secondLargeButton breaks at the third check, so the message
		// names that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
