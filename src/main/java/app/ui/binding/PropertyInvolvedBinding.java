/*
 * Wraps a ConstraintLayout root holding one required property-involved view. The view is found by
 * id in bind, either on an existing view or after inflating R.layout.property_involved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.cyrano.insurance.view.customview.PropertyInvolvedView;
import com.services.onlia.sense.R;

public final class PropertyInvolvedBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final PropertyInvolvedView propertyInvolvedView;

	private PropertyInvolvedBinding(@NonNull ConstraintLayout rootView,
	                                @NonNull PropertyInvolvedView propertyInvolvedView) {
		this.rootView = rootView;
		this.propertyInvolvedView = propertyInvolvedView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PropertyInvolvedBinding bind(@NonNull View rootView) {
		// With a single lookup there is no labeled block: a missing view throws at once, and the
		// message names the id's resource entry.
		int id = R.id.propertyInvolvedView;
		PropertyInvolvedView propertyInvolvedView = ViewBindings.findChildViewById(rootView, id);
		if (propertyInvolvedView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The root is cast here, so a root of any other type throws a ClassCastException.
		return new PropertyInvolvedBinding((ConstraintLayout) rootView, propertyInvolvedView);
	}

	@NonNull
	public static PropertyInvolvedBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent,
	                                              boolean attachToParent) {
		// attachToRoot is false so that inflate returns the layout root itself for bind, and the
		// parent only supplies layout params. When attachToParent is true, parent must be non-null
		// for addView.
		View root = inflater.inflate(R.layout.property_involved, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
