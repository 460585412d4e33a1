/*
 * Binds a two-step form: 17 views are resolved once, and a binding pass fills two input hints from
 * string resources and marks the two step indicators as step one and step two. No variables feed
 * this pass. Its only dirty bit, 0x1, is set by invalidateAll, which the constructor calls, so the
 * pass runs once and repeats only after another invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.cyrano.androidcore.customview.TwoStepIndicatorView;
import com.services.onlia.sense.R;

public class TwoStepFormBinding extends BundleSaveBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Ids for slots 5 to 16. Slots 0 to 4 are found without ids: the scroll view root, both step
	 * indicators and both inputs. The constructor clears their tags.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.twoStepImageButton, 5);
		sViewsWithIds.put(R.id.twoStepSecondAnimator, 6);
		sViewsWithIds.put(R.id.twoStepLabel, 7);
		sViewsWithIds.put(R.id.twoStepFirstCard, 8);
		sViewsWithIds.put(R.id.twoStepFirstAnimator, 9);
		sViewsWithIds.put(R.id.twoStepButton, 10);
		sViewsWithIds.put(R.id.twoStepTitle, 11);
		sViewsWithIds.put(R.id.twoStepList, 12);
		sViewsWithIds.put(R.id.twoStepSecondText, 13);
		sViewsWithIds.put(R.id.twoStepFirstText, 14);
		sViewsWithIds.put(R.id.twoStepSecondCard, 15);
		sViewsWithIds.put(R.id.bundleAndSaveView, 16);
	}

	/**
	 * The root scroll view is kept here because the superclass constructor takes no slot-0 view.
	 * It is assigned after super from the same bindings array.
	 */
	@NonNull
	private final ScrollView scrollView;
	private long mDirtyFlags = -1L;

	public TwoStepFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private TwoStepFormBinding(DataBindingComponent bindingComponent, View root,
	                           Object[] bindings) {
		// The slot order in this call must match the superclass parameter order. A wrong slot
		// gives either a ClassCastException or a view of the right type placed in the wrong field.
		super(bindingComponent, root, 0, (com.cyrano.insurance.view.customview.BundleAndSaveView) bindings[16], (android.widget.ImageButton) bindings[5], (android.widget.TextView) bindings[11], (com.cyrano.androidcore.customview.TextInputField) bindings[2], (com.cyrano.androidcore.customview.TextInputField) bindings[3], (android.widget.TextView) bindings[7], (android.widget.Button) bindings[10], (androidx.cardview.widget.CardView) bindings[8], (androidx.cardview.widget.CardView) bindings[15], (android.widget.ViewAnimator) bindings[9], (android.widget.ViewAnimator) bindings[6], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[12], (com.cyrano.androidcore.customview.TwoStepIndicatorView) bindings[1], (com.cyrano.androidcore.customview.TwoStepIndicatorView) bindings[4]);
		this.firstInput.setTag(null);
		this.secondInput.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.firstStep.setTag(null);
		this.secondStep.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {
			// Hints are read through the inputs' own resources, so they follow the current
			// configuration, including its locale.
			this.firstInput.setHintText(this.firstInput.getResources().getString(R.string.insurance_login_email_hint));
			this.secondInput.setHintText(this.secondInput.getResources().getString(R.string.insurance_login_password_hint));
			this.firstStep.setStep(TwoStepIndicatorView.Step.STEP_ONE);
			this.secondStep.setStep(TwoStepIndicatorView.Step.STEP_TWO);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so nothing here triggers a rebind.
		return false;
	}

	/* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
