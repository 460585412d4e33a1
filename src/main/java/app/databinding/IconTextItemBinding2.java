/*
 * Binding for a trip event layout whose root is one of several top-level views. It maps four views
 * from the root array, clears their tags and registers the roots. It has no data variables, so a
 * rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextItemBinding2 extends LayoutTripEventBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  private long dirtyFlags = -1L;

  public IconTextItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings scans every root in the array to fill four slots, and roots[0] becomes the
    // binding root passed to the base class.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includedLayouts, viewIdMap));
  }
  private IconTextItemBinding2(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (View) bindings[3]
        , (AppCompatImageView) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.dividerView.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    // Tags every root in the array, not just the first, so each one can be traced back to this
    // binding.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
