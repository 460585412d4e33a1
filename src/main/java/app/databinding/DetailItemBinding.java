/*
 * Fills an image-and-text row from a `RewardDetailSingleValueItem`: the item's image URL goes to
 * the image view through `BindingAdapters.setImageUrl`, and its value string goes to the text
 * view. `setItem` flags bit 0x1 and requests a rebind, while `invalidateAll` replaces the flags
 * with 0x2. `executeBindings` applies both views whenever either bit is set. The item is not
 * observed, so changes inside it show only after `setItem` or `invalidateAll`.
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

public class DetailItemBinding extends ImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all three slots of the bindings array come from the layout's
        // binding tags, with the root in slot 0.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public DetailItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DetailItemBinding.sIncludes, DetailItemBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDetailSingleValueItem item = this.mItem;
        String stringName = null;
        String textString = null;
        // Mask 3 covers both bits. For example, right after the constructor the flags are 0x2, and
        // 0x2 & 3 is nonzero, so the first pass always applies the views.
        if ((dirtyFlags & 3) != 0) {
            // With a null item both strings stay null, so the text is cleared and a null URL is
            // passed to the image adapter.
            if (item != null) {
                textString = item.getValue();
                stringName = item.getImageUrl();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setImageUrl(imageView, stringName);
            TextViewBindingAdapter.setText(textView, textString);
        }
    }

    public void setItem(@Nullable final RewardDetailSingleValueItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    private DetailItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0, because nothing is observed; `onFieldChange` accordingly returns
        // false for every id.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // The tags used to locate the views are cleared once the views are held in fields.
        this.imageView.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 60 sets the item; any other id leaves the binding unchanged and returns false.
        if (60 == variableId) {
            this.setItem((RewardDetailSingleValueItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
