/*
 * Concrete binding for the layout behind AppBarToolbarBinding. It resolves seven view slots, wraps
 * the included content view in its own FlipperContentBinding and passes everything to the parent
 * constructor. It keeps no variables. Its only binding work is setting the navigation toolbar's
 * icon state to 1 whenever invalidateAll has marked it dirty. The dirty-flag field is read and
 * written under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.services.onlia.sense.R;


public class NavToolbarBinding extends AppBarToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 3 to 6 are found by view id. Slots 0 to 2 (coordinator, scroll view and
     * navigation toolbar) are left for mapBindings to fill.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.includedContent, 3);
        viewIdToIndex.put(R.id.contentViewState, 4);
        viewIdToIndex.put(R.id.appBar, 5);
        viewIdToIndex.put(R.id.collapsingToolbar, 6);
    }

    private long dirtyFlags = -1L;

    public NavToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private NavToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layout's root at slot 3 is bound as a nested binding. If that view is
        // absent, null is passed for includedContent.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (ViewStateDisplay) bindings[4], (CyranoCollapsingToolbarLayout) bindings[6], bindings[3] != null ? FlipperContentBinding.bind((View) bindings[3]) : null, (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[1], (NaviIconToolbar) bindings[2]);
        // Clears the tags on the three views from unlisted slots after their references are taken,
        // then tags the root with this binding.
        this.coordinator.setTag(null);
        this.nestedScroll.setTag(null);
        this.navToolbar.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the icon state is applied straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0b1 is the bit executeBindings tests here.
            dirtyFlags = 0b1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a flag set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the constructor leaves 0b1, so the first pass sets the icon state and clears
        // the flags. Later passes do nothing until invalidateAll runs again.
        if ((dirtyFlags & 0b1) != 0) {
            this.navToolbar.setNavigationIconState(1);
        }
    }
}
