/*
 * Shows one RewardDetailSingleValueItem as an icon and a text label. setItem, or setVariable with
 * id 60, stores the item in the inherited item field, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the item's image URL and value. It pushes them into the inherited
 * icon and label views through BindingAdapters.loadImage and TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RewardDetailSingleValueItem;
import app.ui.attrs.BindingAdapters;

public class ItemTextBinding extends SimpleItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id table, mapBindings finds the bound views by the binding tags they carry, which is
    // why the constructor clears those tags afterwards.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: the root LinearLayout at 0, the image at 1 and the label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. executeBindings treats it like an item change, because
        // both bits fall under mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 60 is accepted. Any other id returns false, so the caller learns that this layout
    // has no such variable.
    if (60 == variableId) {
      setItem((RewardDetailSingleValueItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable RewardDetailSingleValueItem Item) {
    // The item is not registered for change notifications. Edits inside an item that is already
    // set do not appear until setItem or invalidateAll runs again.
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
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
      // The flags are copied and cleared under the lock, so a setItem that arrives mid-bind sets a
      // fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemValue = null;
    RewardDetailSingleValueItem item = this.item;
    java.lang.String itemImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both values null, so loadImage receives a null URL and the
                // label text is set to null.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
    }
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first pass
    // loads the image and sets the text even before any item is set.
    if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.icon, itemImageUrl);
            TextViewBindingAdapter.setText(this.label, itemValue);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
