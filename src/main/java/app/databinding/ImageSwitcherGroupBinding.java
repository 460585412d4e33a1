/*
 * Binds a layout of five ImageSwitcher views, star1 to star5, that has no variables and no
 * observed fields. The constructor maps the views from an array of root views, hands them to the
 * parent and clears their binding tags. The remaining overrides only keep the dirty-flag
 * bookkeeping, since there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageSwitcherGroupBinding extends AnimatedRatingBarViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1l;
    /**
     * Accepts several root views, as a layout with more than one top-level view produces.
     * mapBindings fills five slots, and root[0] becomes the binding's main root.
     */
    public ImageSwitcherGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ImageSwitcherGroupBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The local field count is 0, so onFieldChange never has a slot to handle.
        super(bindingComponent, root[0]
            , 0, (ImageSwitcher) bindings[0]
            , (ImageSwitcher) bindings[1]
            , (ImageSwitcher) bindings[2]
            , (ImageSwitcher) bindings[3]
            , (ImageSwitcher) bindings[4]
            );
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so hasPendingBindings is true just between invalidateAll and the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
