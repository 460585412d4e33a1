/*
 * Binds a multi-root layout made of an ImageView and an overlay View. The constructor maps both
 * from the array of roots, tags every root and triggers an initial bind. Nothing is bound from
 * data, so executeBindings only clears the single bit 0x1 that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBinding extends ImageOverlayBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits of the bindings that still need to be executed
    private long mDirtyFlags;
    
    /**
     * Takes one view per top-level root and resolves two slots from them with no include or id
     * maps.
     */
    public EmptyStateBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View[] array) {
        this(bindingComponent, array, mapBindings(bindingComponent, array, 2, EmptyStateBinding.sIncludes, EmptyStateBinding.sViewsWithIds));
    }
    
    private EmptyStateBinding(final DataBindingComponent dataBindingComponent, final View[] array, final Object[] array2) {
        // The first root becomes the binding's root; count 0 means no observed fields, matching
        // onFieldChange returning false.
        super(dataBindingComponent, array[0], 0, (ImageView)array2[0], (View)array2[1]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag((Object)null);
        this.overlayView.setTag((Object)null);
        // Tags every root in the array, not just the first.
        this.setRootTag(array);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
