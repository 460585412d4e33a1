/*
 * Concrete binding for the list screen: the constructor maps the inflated views into slots, hands
 * them to ListScreenBinding, and marks everything dirty. setViewModel and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings later consumes those bits under the same
 * lock, pushes the view model's title to the collapsing toolbar and sets a fixed navigation icon
 * state on the toolbar. Bit 1 means the view model changed; bit 2 means a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.binding.util.InsuranceBindingAdapters;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class ListScreenBindingImpl extends ListScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 3 to 10 of the array mapBindings returns; the constructor reads slots
   * by the same numbers, so an index changed here must change there too.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.listStatusView, 3);
    sViewsWithIds.put(ViewIds.scrollView, 4);
    sViewsWithIds.put(ViewIds.listContentLayout, 5);
    sViewsWithIds.put(ViewIds.listTitleText, 6);
    sViewsWithIds.put(ViewIds.listSubtitleText, 7);
    sViewsWithIds.put(ViewIds.recyclerView, 8);
    sViewsWithIds.put(ViewIds.appBar, 9);
    sViewsWithIds.put(ViewIds.backButton, 10);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  public ListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count, one more than the highest index used.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[9], (ImageButton) bindings[10], (CyranoCollapsingToolbarLayout) bindings[1], (TextView) bindings[6], (RecyclerView) bindings[8], (ConstraintLayout) bindings[5], (ViewStateDisplay) bindings[3], (NestedScrollView) bindings[4], (TextView) bindings[7], (NaviIconToolbar) bindings[2]);
    this.collapsingToolbar.setTag(null);
    // Slot 0 is the root CoordinatorLayout, which the parent constructor takes no parameter for,
    // so it is kept here.
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.toolbar.setTag(null);
    // Records this binding on the root view; invalidateAll then replaces the starting dirtyFlags
    // of -1 with 2 and schedules the first executeBindings.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by setViewModel or invalidateAll on
      // another thread after this point trigger a later pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The 0x3 mask matches either bit: after construction (flags 2) both branches run, while after
    // only setViewModel (flags 1) just the title is updated, with viewModel possibly null.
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
