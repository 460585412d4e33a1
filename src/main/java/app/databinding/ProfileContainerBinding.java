/*
 * Binding for a profile screen that holds only two views, the root CoordinatorLayout and the
 * fragment container FrameLayout. It declares no variables and observes nothing, so the dirty
 * flags serve only to report one pending pass after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public class ProfileContainerBinding extends RootProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The container has an id but no binding expression, so mapBindings locates it by id into
        // slot 1 of the two-slot array, while slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainerProfile, 1);
    }
    private long mDirtyFlags = -1L;

    public ProfileContainerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProfileContainerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields, since no observable is ever registered.
        super(bindingComponent,
                root,
                0,

                (FrameLayout) bindings[1],
                (CoordinatorLayout) bindings[0]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: it only makes hasPendingBindings report true until
                // executeBindings runs.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
