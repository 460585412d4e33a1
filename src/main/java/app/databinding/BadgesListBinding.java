/*
 * Binds a badge-list view model to its layout. Setting or changing the model raises dirty bits,
 * and executeBindings reads the badge items once per pass and passes them to a shared adapter for
 * the recycler view. Bit 0x1 marks the model as changed and 0x2 marks a full invalidation. Both
 * bits are read and cleared under the object lock, so a setter and a binding pass can run on
 * different threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.attrs.BindingAdapters;
import com.cyrano.sense.badges.models.Badge;
import com.cyrano.sense.badges.viewmodels.BadgesListItemViewModel;

import java.util.List;

public class BadgesListBinding extends AbstractBadgesListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public BadgesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: slot 0 is the container and slot 1 the badge list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }
  private BadgesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    this.container.setTag(null);
    this.badgeList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (143 == variableId) {
      setViewModel((BadgesListItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable BadgesListItemViewModel viewModel) {
    // Registers the model as observed local field 0, so its property changes come back through
    // onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((BadgesListItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(BadgesListItemViewModel ViewModel, int fieldId) {
    // Field id 0 is the any-property notification. Every other id returns false and schedules no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BadgesListItemViewModel viewModel = this.viewModel;
    List<Badge> viewModelBadgeItems = null;

    // Either bit triggers the read. With a null model the list stays null, and null is still
    // passed to the adapter. Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is
    // nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.getBadgeItems()
          viewModelBadgeItems = viewModel.getBadgeItems();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setBadgeItems(this.badgeList, viewModelBadgeItems);
    }
  }
}
