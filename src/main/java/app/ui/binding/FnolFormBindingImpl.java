/*
 * Resolves all 25 views of the form once, then during each binding pass pushes the view model into
 * the toolbar title and sets the navigation icon state. A long of dirty bits records what changed:
 * setViewModel sets bit 0, and invalidateAll replaces the whole value with bit 1. executeBindings
 * takes and clears the bits under the instance lock before acting on them. The constructor ends
 * with invalidateAll so that the first pass both applies the title and sets the icon state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.binding.util.InsuranceBindingAdapters;
import app.injection.Screen;

import com.cyrano.androidcore.customview.NaviIconToolbar;

public class FnolFormBindingImpl extends FnolFormBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps view ids to slots in the array that mapBindings returns. Slots 0 to 2 are absent
	 * because those views are found without an id, and they are the ones whose tags the
	 * constructor clears.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.fnolContentFrame, 3);
		sViewsWithIds.put(ViewIds.fnolAppBar, 4);
		sViewsWithIds.put(ViewIds.fnolCloseButton, 5);
		sViewsWithIds.put(ViewIds.fnolStateDisplay, 6);
		sViewsWithIds.put(ViewIds.fnolScrollView, 7);
		sViewsWithIds.put(ViewIds.fnolContainer, 8);
		sViewsWithIds.put(ViewIds.fnolSpinner, 9);
		sViewsWithIds.put(ViewIds.fnolDivider, 10);
		sViewsWithIds.put(ViewIds.fnolTitleText, 11);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot1, 12);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot2, 13);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot3, 14);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot4, 15);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot5, 16);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot6, 17);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot7, 18);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot8, 19);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot9, 20);
		sViewsWithIds.put(ViewIds.fnolPhotoSlot10, 21);
		sViewsWithIds.put(ViewIds.fnolBarrier, 22);
		sViewsWithIds.put(ViewIds.fnolSubmitButton, 23);
		sViewsWithIds.put(ViewIds.fnolCancelButton, 24);
	}

	/**
	 * The initial -1 is overwritten with 0x2 by the constructor's invalidateAll before any binding
	 * pass runs.
	 */
	private long mDirtyFlags = -1L;

	public FnolFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 25 is the array size, so slots run from 0 to 24, which matches the highest index in
		// sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
	}

	private FnolFormBindingImpl(DataBindingComponent bindingComponent, View root,
	                            Object[] bindings) {
		// Passes 0 local fields because nothing here is observed. Each cast must match the view
		// type at its slot, or construction fails with a ClassCastException.
		super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[4], (androidx.constraintlayout.widget.Barrier) bindings[22], (android.widget.Button) bindings[23], (android.widget.Button) bindings[24], (android.widget.ImageButton) bindings[5], (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.FrameLayout) bindings[3], (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[6], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[12], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[13], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[14], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[15], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[16], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[17], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[18], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[19], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[20], (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[21], (android.widget.Spinner) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.view.View) bindings[10], (androidx.core.widget.NestedScrollView) bindings[7], (NaviIconToolbar) bindings[2], (android.widget.TextView) bindings[11]);
		this.toolbar.setTag(null);
		this.coordinator.setTag(null);
		this.navToolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending bit 0 is dropped. This loses nothing, because
			// bit 1 alone passes the 0x3 mask and reapplies the title.
			mDirtyFlags = 0x2L;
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
		if (BindingVariables.viewModel == variableId) {
			setViewModel((Screen) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable Screen viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Example: after a pass the flags are 0, and this call makes them 0x1. The next pass
			// then updates the title, since 0x1 & 0x3 is nonzero, but skips the icon state, since
			// 0x1 & 0x2 is 0.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The snapshot and clear happen under the lock so that a setter called during this
			// pass sets bits for the next pass instead of having them wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.injection.Screen viewModel = mViewModel;
		if ((dirtyFlags & 0x3L) != 0) {
			InsuranceBindingAdapters.setScreenTitle(this.toolbar, viewModel);
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// Runs only on a full invalidation, so it happens once after construction unless
			// invalidateAll is called again.
			this.navToolbar.setNavigationIconState(1);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no field change ever requests a rebind.
		return false;
	}

	/* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
