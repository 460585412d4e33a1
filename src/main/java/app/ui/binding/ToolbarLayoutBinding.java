/*
 * Binds a Screen value to a layout with a collapsing toolbar. The Screen goes to an adapter that
 * receives the collapsing toolbar, and the navigation toolbar's icon state is set to -1.
 * setViewModel stores the value, marks bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the bits under the instance lock, runs the title adapter for 0x1 or 0x2, and runs the
 * icon update only for 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class ToolbarLayoutBinding extends InsuranceDetailBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    // Slots 3 to 14 are found by id, and the highest slot, 14, is why 15 is passed to mapBindings.
    // Slots 0 to 2, absent here, hold the ConstraintLayout, the collapsing toolbar layout and the
    // navigation toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.frameContainer, 3);
    sViewsWithIds.put(ViewIds.appBar, 4);
    sViewsWithIds.put(ViewIds.iconButton, 5);
    sViewsWithIds.put(ViewIds.contentLayout, 6);
    sViewsWithIds.put(ViewIds.headerText, 7);
    sViewsWithIds.put(ViewIds.labelText, 8);
    sViewsWithIds.put(ViewIds.valueText, 9);
    sViewsWithIds.put(ViewIds.messageText, 10);
    sViewsWithIds.put(ViewIds.infoCard, 11);
    sViewsWithIds.put(ViewIds.inputField, 12);
    sViewsWithIds.put(ViewIds.confirmButton, 13);
    sViewsWithIds.put(ViewIds.actionButton, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.Button) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageButton) bindings[5]
        , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (com.cyrano.androidcore.customview.TextInputField) bindings[12]
        , (android.widget.Button) bindings[13]
        , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.collapsingToolbar.setTag(null);
    this.navigationToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2 instead of ORing, which replaces the all-ones initial value. Since the title
      // binding tests mask 0x3, this bit alone re-runs both updates.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false without effect. A non-Screen value for this id throws
    // ClassCastException.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((Screen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Screen Screen) {
    this.mViewModel = Screen;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps any bit a setter sets during this pass for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Screen Screen = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {

      // On the first pass after construction this runs with a null Screen, since no view model has
      // been set yet.
      app.binding.util.InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, Screen);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Worked case: after construction the bits are 0x2, so both the title adapter and icon state
      // -1 are applied. A later setViewModel leaves only 0x1, so only the title is rebound.
      this.navigationToolbar.setNavigationIconState(-1);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): screen
      flag 1 (0x2L): null
    flag mapping end*/
}
