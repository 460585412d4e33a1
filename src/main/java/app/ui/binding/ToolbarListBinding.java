/*
 * Concrete data binding for a list screen with a collapsing toolbar over a RecyclerView, bound to
 * a Screen view model. The constructor maps the tree into 11 slots, passes them to
 * RecyclerToolbarBinding, keeps the CoordinatorLayout root and calls invalidateAll. Dirty bits
 * held under the instance lock drive executeBindings. Bit 1, from setViewModel, refreshes the
 * title. Bit 2, from invalidateAll, refreshes the title and sets the navigation icon state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.InsuranceBindingAdapters;
import app.injection.Screen;
import app.dimens.BindingVariables;
import app.dimens.ViewIds;

public class ToolbarListBinding extends RecyclerToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 3 to 10. Slots 0 to 2 are not listed; they are the coordinator
        // root, the collapsing toolbar and the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.listStateDisplay, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.listBodyLayout, 5);
        sViewsWithIds.put(ViewIds.listHeaderText, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
        sViewsWithIds.put(ViewIds.appBarLayout, 9);
        sViewsWithIds.put(ViewIds.navigationButton, 10);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public ToolbarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Capture the dirty flags for this binding pass and reset them so later updates are tracked.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Screen screen = this.viewModel;

        // Example: after only setViewModel, flags are 1, so 3 & 1 is nonzero and the title
        // updates. 2 & 1 is 0, so the next block is skipped.
        if ((3 & dirtyFlags) != 0) {

            InsuranceBindingAdapters.setScreenTitle(collapsingToolbar, screen);
        }

        if ((2 & dirtyFlags) != 0) {

            toolbar.setNavigationIconState(1);
        }
    }

    @Override
    public void setViewModel(@Nullable Screen viewModel) {
        // Update the bound view model instance.
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bits that are already pending, so a full refresh queued before a model
            // change still runs.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; there are no child bindings
            // to check.
            if ((dirtyFlags) != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag everything as dirty so the next binding pass refreshes all views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((Screen) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because with a local field count of 0 nothing is
        // observed.
        return false;
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view in that slot, and the arguments follow
        // RecyclerToolbarBinding's constructor order. Changing the id table therefore means
        // updating these indices too.
        super(bindingComponent
                , root
                , 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[2]
                , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[3]
        );
        this.collapsingToolbar.setTag(null);
        // The root is kept here rather than passed to the base, and it must be a CoordinatorLayout
        // for this cast to succeed.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
