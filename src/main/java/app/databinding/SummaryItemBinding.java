/*
 * Binds a single-value reward summary item onto an icon and a text view inside a linear layout
 * root. setSummaryItem stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings reads the item's value and image url and passes them to the
 * image-loading adapter and the text setter. The item is not observed, so edits to it show only
 * after it is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RewardDetailSingleValueItem;
import app.ui.attrs.BindingAdapters;

public class SummaryItemBinding extends ImageTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }
  private SummaryItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0. Slot 1 is the icon, slot 2 the title text and slot 0 the root.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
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
    if (60 == variableId) {
      setSummaryItem((RewardDetailSingleValueItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSummaryItem(@Nullable RewardDetailSingleValueItem summaryItem) {
    // Stored in the base-class viewModel field, which is the field executeBindings reads.
    this.viewModel = summaryItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String summaryItemGetValue = null;
    RewardDetailSingleValueItem summaryItem = this.viewModel;
    java.lang.String summaryItemImageUrl = null;

    // Either bit reads both values; with a null item both stay null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (summaryItem != null) {
          // read summaryItem.getValue()
          summaryItemGetValue = summaryItem.getValue();
          // read summaryItem.imageUrl
          summaryItemImageUrl = summaryItem.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on every pass that found a dirty bit, including passes with a null item, so both
      // adapters receive null in that case.
      BindingAdapters.loadImage(this.iconImage, summaryItemImageUrl);
      TextViewBindingAdapter.setText(this.titleText, summaryItemGetValue);
    }
  }
}
