/*
 * Concrete data binding for a collapsing-toolbar photo form with three sections of headers, texts
 * and photo views. A static table maps view ids to slots in the array that mapBindings fills; the
 * private constructor casts those slots into the ClaimFormBinding superclass, clears tags on the
 * bound views and requests the first bind. Two dirty bits drive executeBindings: bit 0x1, set when
 * the Screen view model changes, refreshes the toolbar title, and bit 0x2, set only by
 * invalidateAll, also sets the navigation icon state. All dirty-flag reads and writes are
 * synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public class CollapsingPhotoFormBinding extends ClaimFormBinding {
  /**
   * There are no included layouts, so mapBindings receives null and resolves only plain views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Slots 0 to 2 are not listed here; they hold the coordinator, the collapsing toolbar and the
    // toolbar, whose tags are cleared in the constructor. The id entries fill slots 3 to 22.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.viewIdFormStateDisplay, 3);
    viewsWithIds.put(ViewIds.viewIdFormScroll, 4);
    viewsWithIds.put(ViewIds.viewIdFormContent, 5);
    viewsWithIds.put(ViewIds.viewIdSectionOneHeader, 6);
    viewsWithIds.put(ViewIds.viewIdSectionOneText, 7);
    viewsWithIds.put(ViewIds.viewIdSectionOnePhoto, 8);
    viewsWithIds.put(ViewIds.viewIdSectionTwoHeader, 9);
    viewsWithIds.put(ViewIds.viewIdSectionTwoText, 10);
    viewsWithIds.put(ViewIds.viewIdSectionTwoPhotoFirst, 11);
    viewsWithIds.put(ViewIds.viewIdSectionTwoPhotoSecond, 12);
    viewsWithIds.put(ViewIds.viewIdSectionThreeHeader, 13);
    viewsWithIds.put(ViewIds.viewIdSectionThreeText, 14);
    viewsWithIds.put(ViewIds.viewIdSectionThreePhotoFirst, 15);
    viewsWithIds.put(ViewIds.viewIdSectionThreePhotoSecond, 16);
    viewsWithIds.put(ViewIds.viewIdButtonBarrier, 17);
    viewsWithIds.put(ViewIds.viewIdPrimaryButton, 18);
    viewsWithIds.put(ViewIds.viewIdSecondaryButton, 19);
    viewsWithIds.put(ViewIds.viewIdFooterContainer, 20);
    viewsWithIds.put(ViewIds.viewIdAppBar, 21);
    viewsWithIds.put(ViewIds.viewIdHeaderButton, 22);
  }

  /**
   * Starts at -1, with all bits set, so any check before invalidateAll sees pending work; the
   * constructor then narrows it to 2.
   */
  private long dirtyFlags = -1L;
  public CollapsingPhotoFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the slot count, indexes 0 through 22 as laid out in the table and constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
  }
  private CollapsingPhotoFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, matching onFieldChange,
    // which returns false for every id. The arguments follow the superclass constructor's order,
    // not slot order.
    super(bindingComponent, root, 0
        , (Button) bindings[18]
        , (AppBarLayout) bindings[21]
        , (Barrier) bindings[17]
        , (ImageButton) bindings[22]
        , (CyranoCollapsingToolbarLayout) bindings[1]
        , (ConstraintLayout) bindings[5]
        , (CoordinatorLayout) bindings[0]
        , (FrameLayout) bindings[20]
        , (AddPhotoView) bindings[8]
        , (ViewStateDisplay) bindings[3]
        , (Button) bindings[19]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (NestedScrollView) bindings[4]
        , (AddPhotoView) bindings[12]
        , (AddPhotoView) bindings[11]
        , (AddPhotoView) bindings[16]
        , (AddPhotoView) bindings[15]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (NaviIconToolbar) bindings[2]
        );
    // The tags mapBindings used to locate these views are cleared now that direct references are
    // held.
    this.collapsingToolbar.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2; the title still refreshes on this pass because executeBindings tests
        // it with mask 0x3, which covers both bits.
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
    // Only the viewModel variable id is accepted; any other id returns false so the caller can
    // tell the variable does not belong to this layout.
    if (BindingVariables.viewModel != variableId) {
      variableSet = false;
    } else {
      setViewModel((Screen) variable);
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Screen viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a model set before the first bind still
      // gets the icon state applied.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Screen viewModel = this.viewModel;
    // Mask 0x3 fires on a model change or a full invalidate. Flags 1 refresh the title only, flags
    // 2 refresh the title and set the icon, and flags 3 do both.
    if ((dirtyFlags & 0x3L) != 0) {
      InsuranceBindingAdapters.setScreenTitle(this.collapsingToolbar, viewModel);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when bit 0x2 is set, and only invalidateAll sets it.
      this.toolbar.setNavigationIconState(1);
    }
  }
}
