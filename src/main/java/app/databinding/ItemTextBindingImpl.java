/*
 * Binds a single-value reward item to an icon and a label inside a linear layout. setItem, or
 * setVariable with id 60, stores the item, sets dirty bit 0x1 and asks for a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits under the lock and reads the
 * item's image URL and value when the item is non-null. It then hands the URL to the app's
 * image-URL adapter and the value to the label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTextBindingImpl extends IconLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root linear layout at index 0, the image view at 1 and the text view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ItemTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit is kept. Because both bits share mask 0x3, the next pass
                // still rereads the whole item.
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
        if (60 == variableId) {
            // Id 60 is the only variable. The value is cast to the single-value item type, so a
            // different type throws ClassCastException.
            setItem((app.model.RewardDetailSingleValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.model.RewardDetailSingleValueItem Item) {
        // The item is kept in the inherited viewModel field, which executeBindings reads back.
        this.viewModel = Item;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.RewardDetailSingleValueItem item = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
                // read item != null
                boolean itemJavaLangObjectNull = false;
                // read viewModel.value
                java.lang.String viewModelValue = null;
                // read viewModel.imageUrl
                java.lang.String viewModelImageUrl = null;



                // A null item leaves both the URL and the value null, and those nulls are still
                // passed on to both adapters.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    viewModelValue = item.getValue();
                    viewModelImageUrl = item.getImageUrl();
                }
        // This check sits inside the first one and repeats its mask, so the views are updated
        // exactly when the item was read.
        if ((dirtyFlags & 0x3L) != 0) {

            app.ui.attrs.BindingAdapters.setImageUrl(this.iconView, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelValue);
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
