/*
 * Resolves a view animator and a progress bar under a FrameLayout root. The root comes either from
 * an existing view passed to bind, or from inflating R.layout.loading first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.services.onlia.sense.R;


public final class LoadingBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ViewAnimator viewAnimator;

	@NonNull
	public final ProgressBar progressBar;

	private LoadingBinding(@NonNull FrameLayout rootView, @NonNull ViewAnimator viewAnimator,
	                       @NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.viewAnimator = viewAnimator;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoadingBinding bind(@NonNull View rootView) {
		int id = R.id.loadingAnimator;
		missingId:
		{
			ViewAnimator viewAnimator = ViewBindings.findChildViewById(rootView, id);
			if (viewAnimator == null) {
				break missingId;
			}

			id = R.id.loadingProgressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			// The root is cast here, so bind requires a FrameLayout root.
			return new LoadingBinding((FrameLayout) rootView, viewAnimator, progressBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                     boolean attachToParent) {
		// Passing false makes inflate return the layout's own root rather than the parent, and
		// bind needs that root. The parent still supplies the root's layout params.
		View root = inflater.inflate(R.layout.loading, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no parent layout params and stays unattached.
		return inflate(inflater, null, false);
	}
}
