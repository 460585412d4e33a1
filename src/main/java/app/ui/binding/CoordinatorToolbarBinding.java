/*
 * Concrete binding for the list-with-toolbar layout: it resolves twelve view slots from the
 * inflated hierarchy, hands eleven of them to ListToolbarBinding and keeps the root coordinator
 * itself. One variable, the Screen model, can be set by id. The only binding work is setting the
 * navigation toolbar's icon state to 1 whenever invalidateAll has marked the binding dirty. The
 * dirty-flag field is shared between callers on any thread and executeBindings, so invalidateAll,
 * hasPendingBindings and executeBindings all touch it under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;

import app.dimens.BindingVariables;
import app.dimens.ViewIds;
import app.injection.Screen;

public class CoordinatorToolbarBinding extends ListToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 (coordinator and
     * navigation toolbar) are not listed here and are left for mapBindings to fill.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(ViewIds.listViewState, 2);
        viewIdToIndex.put(ViewIds.listScroll, 3);
        viewIdToIndex.put(ViewIds.listContainer, 4);
        viewIdToIndex.put(ViewIds.listActionText, 5);
        viewIdToIndex.put(ViewIds.listSubtitleText, 6);
        viewIdToIndex.put(ViewIds.listRecycler, 7);
        viewIdToIndex.put(ViewIds.listTitleText, 8);
        viewIdToIndex.put(ViewIds.appBar, 9);
        viewIdToIndex.put(ViewIds.collapsingToolbar, 10);
        viewIdToIndex.put(ViewIds.backButton, 11);
    }

    @NonNull
    private final CoordinatorLayout coordinator;
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces this with the
     * single bit that executeBindings checks.
     */
    private long dirtyFlags = -1L;

    public CoordinatorToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdToIndex));
    }

    private CoordinatorToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parameter order of ListToolbarBinding. For example, slot 9 is
        // the app bar, slot 1 the navigation toolbar and slot 7 the recycler.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[9], (ImageButton) bindings[11], (CyranoCollapsingToolbarLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[5], (ViewStateDisplay) bindings[2], (RecyclerView) bindings[7], (ConstraintLayout) bindings[4], (NestedScrollView) bindings[3], (NaviIconToolbar) bindings[1]);
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the tags on the two views from unlisted slots once their references are held. The
        // root is then tagged with this binding so it can be found again from the view.
        this.coordinator.setTag(null);
        this.navToolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, so the icon state
        // is applied without any variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0b10 is the only bit executeBindings tests. Assigning rather than OR-ing drops
            // any other bits still set.
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings copies and clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled, and any other id returns false so the caller knows it
        // was not applied. A value that is not a Screen throws ClassCastException.
        if (BindingVariables.viewModel == variableId) {
            setModel(
                    (Screen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Screen model) {
        // Stores the model in the inherited field without setting a dirty bit or requesting a
        // rebind, so no binding pass follows from this call alone.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there are no field
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set by another thread during this pass
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction the copy is 0b10, so the icon state is set once. A
        // second pass with no new invalidateAll sees 0 and does nothing.
        if ((dirtyFlags & 0b10) != 0) {
            this.navToolbar.setNavigationIconState(1);
        }
    }
}
