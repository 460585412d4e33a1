/*
 * Concrete binding for the damage photo form. The constructor maps the inflated hierarchy into 24
 * slots, passes them to PhotoFormBinding in parameter order, and marks the whole binding dirty.
 * setViewModel sets bit 1 and invalidateAll sets bit 2 of dirtyFlags, each followed by a rebind
 * request. executeBindings takes and clears those bits under lock, updates the collapsing
 * toolbar's title from the view model, and on a full refresh also sets the toolbar's navigation
 * icon state. No observable fields are tracked, so only these two paths cause rebinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.insurance.view.fragment.fnol.AddPhotoView;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class PhotoFormBindingImpl extends PhotoFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 3 to 23 by view id; the constructor's casts read the same indexes, so the two
   * must change together. Slots 0 to 2 are not listed and hold the CoordinatorLayout, the
   * collapsing toolbar and the toolbar.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.photoStatusView, 3);
    sViewsWithIds.put(ViewIds.scrollView, 4);
    sViewsWithIds.put(ViewIds.photoContentLayout, 5);
    sViewsWithIds.put(ViewIds.titleText, 6);
    sViewsWithIds.put(ViewIds.headerImage, 7);
    sViewsWithIds.put(ViewIds.footerImage, 8);
    sViewsWithIds.put(ViewIds.addPhoto1, 9);
    sViewsWithIds.put(ViewIds.addPhoto2, 10);
    sViewsWithIds.put(ViewIds.addPhoto3, 11);
    sViewsWithIds.put(ViewIds.addPhoto4, 12);
    sViewsWithIds.put(ViewIds.addPhoto5, 13);
    sViewsWithIds.put(ViewIds.addPhoto6, 14);
    sViewsWithIds.put(ViewIds.addPhoto7, 15);
    sViewsWithIds.put(ViewIds.addPhoto8, 16);
    sViewsWithIds.put(ViewIds.addPhoto9, 17);
    sViewsWithIds.put(ViewIds.addPhoto10, 18);
    sViewsWithIds.put(ViewIds.barrier, 19);
    sViewsWithIds.put(ViewIds.submitButton, 20);
    sViewsWithIds.put(ViewIds.fragmentContainer, 21);
    sViewsWithIds.put(ViewIds.appBar, 22);
    sViewsWithIds.put(ViewIds.backButton, 23);
  }

  private long dirtyFlags = -1L;

  public PhotoFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots cover indexes 0 through 23.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private PhotoFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[22], (Barrier) bindings[19], (ImageButton) bindings[23], (CyranoCollapsingToolbarLayout) bindings[1], (ConstraintLayout) bindings[5], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[21], (ViewStateDisplay) bindings[3], (ImageView) bindings[7], (ImageView) bindings[8], (AddPhotoView) bindings[9], (AddPhotoView) bindings[10], (AddPhotoView) bindings[11], (AddPhotoView) bindings[12], (AddPhotoView) bindings[13], (AddPhotoView) bindings[14], (AddPhotoView) bindings[15], (AddPhotoView) bindings[16], (AddPhotoView) bindings[17], (AddPhotoView) bindings[18], (Button) bindings[20], (TextView) bindings[6], (NestedScrollView) bindings[4], (NaviIconToolbar) bindings[2]);
    this.collapsingToolbar.setTag(null);
    // The root CoordinatorLayout at slot 0 is a field of the parent here, so its tag is cleared
    // through that field.
    this.coordinatorLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only BindingVariables.viewModel and returns false for any other id; a non-null value
   * that is not a Screen throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((Screen) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Screen viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  /**
   * Nothing observable is registered, so field changes never mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: calling setViewModel twice before a pass leaves flags at 1, so one pass updates the
    // title from the latest model and the icon branch is skipped.
    Screen viewModel = this.viewModel;
    //noinspection PointlessBooleanExpression,ConstantConditions
    if ((0x3L & dirtyFlags) != 0) {
      InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, viewModel);
    }
    //noinspection PointlessBooleanExpression,ConstantConditions
    if ((0x2L & dirtyFlags) != 0) {
      this.toolbar.setNavigationIconState(1);
    }
  }
}
