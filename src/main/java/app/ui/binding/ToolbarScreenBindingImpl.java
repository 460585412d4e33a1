/*
 * Implements the toolbar screen binding. A static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields. A bit
 * mask records pending work: setModel and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the mask under the same lock and does only what the bits
 * call for. The Screen model feeds the collapsing toolbar's title. A full rebind also sets the
 * toolbar's navigation icon state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class ToolbarScreenBindingImpl extends ToolbarScreenBinding {

  /**
   * Null because the layout has no included layouts, so no nested bindings are created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array, and the constructor reads every slot by
    // these same numbers. Slots 0 to 2 are not listed: they hold the coordinator, collapsing
    // toolbar and toolbar, the three views whose tags the constructor clears.
    sViewsWithIds.put(ViewIds.screenStateDisplay, 3);
    sViewsWithIds.put(ViewIds.screenScrollView, 4);
    sViewsWithIds.put(ViewIds.screenContentLayout, 5);
    sViewsWithIds.put(ViewIds.screenSubtitleText, 6);
    sViewsWithIds.put(ViewIds.screenPhotoView11, 7);
    sViewsWithIds.put(ViewIds.screenTitleText, 8);
    sViewsWithIds.put(ViewIds.screenPhotoView1, 9);
    sViewsWithIds.put(ViewIds.screenPhotoView2, 10);
    sViewsWithIds.put(ViewIds.screenPhotoView3, 11);
    sViewsWithIds.put(ViewIds.screenPhotoView4, 12);
    sViewsWithIds.put(ViewIds.screenPhotoView5, 13);
    sViewsWithIds.put(ViewIds.screenPhotoView6, 14);
    sViewsWithIds.put(ViewIds.screenPhotoView7, 15);
    sViewsWithIds.put(ViewIds.screenPhotoView8, 16);
    sViewsWithIds.put(ViewIds.screenPhotoView9, 17);
    sViewsWithIds.put(ViewIds.screenPhotoView10, 18);
    sViewsWithIds.put(ViewIds.screenBarrier, 19);
    sViewsWithIds.put(ViewIds.screenBackButton, 20);
    sViewsWithIds.put(ViewIds.screenActionButton, 21);
    sViewsWithIds.put(ViewIds.screenRetryButton, 22);
    sViewsWithIds.put(ViewIds.screenFrameLayout, 23);
    sViewsWithIds.put(ViewIds.screenAppBar, 24);
    sViewsWithIds.put(ViewIds.screenMenuButton, 25);
  }

  // Dirty flags: 0x1L = model changed, 0x2L = full rebind.
  private long mDirtyFlags = -1;

  public ToolbarScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is one more than the highest slot in the table (25), so every index the private
    // constructor reads exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ToolbarScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because no observable fields are tracked, which matches onFieldChange.
    // Each cast must agree with the slot in sViewsWithIds; for example, slot 20 is
    // screenBackButton and becomes backButton.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[20]
        , (com.google.android.material.appbar.AppBarLayout) bindings[24]
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (android.widget.ImageButton) bindings[25]
        , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[23]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[21]
        , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[3]
        , (android.widget.Button) bindings[22]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[9]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[10]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[11]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[12]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[13]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[14]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[15]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[16]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[17]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[18]
        , (com.cyrano.insurance.view.fragment.fnol.AddPhotoView) bindings[7]
        , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
        );
    // Clears the tags of the three views mapped outside the id table, then setRootTag marks the
    // root with this binding.
    this.collapsingToolbar.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Starts in full-rebind state, so the first executeBindings sets both the title and the
    // navigation icon even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs: a pending 0x1 is dropped, which is harmless because 0x2 alone
        // already triggers the title update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, whether from setModel, invalidateAll or the initial state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id changes nothing and returns false,
    // telling the caller the variable was not set here.
    if (BindingVariables.viewModel == variableId) {
      setModel((Screen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable Screen Model) {
    this.mModel = Model;
    synchronized (this) {
      // ORs in 0x1 so that a pending full rebind (0x2) survives. Several setModel calls before the
      // next pass collapse into one title update using the latest model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observable fields are registered, so no field change ever marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock. A setModel arriving during this pass sets the mask again
    // and requests another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Screen model = this.mModel;

    // 0x3 tests both bits. After the constructor the mask is 0x2, so both branches run. After only
    // setModel it is 0x1, so the title is refreshed and the navigation icon is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
        InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, model);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // State 1 is applied only on full rebinds; model changes never touch it.
        this.toolbar.setNavigationIconState(1);
    }
  }
}
