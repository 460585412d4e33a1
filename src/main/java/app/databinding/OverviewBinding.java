/*
 * Binds the overview item layout by locating its views once and handing them to the
 * TripScoreSummaryItemBinding fields; it has no bound variables or observed data. The constructor
 * maps seven view slots from the root views, clears their tags and marks the binding dirty.
 * executeBindings then only clears that dirty state, so the views keep whatever the layout gave
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public class OverviewBinding extends TripScoreSummaryItemBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slot indexes in the array built by mapBindings. Slots 0 and 1 (root
     * layout and container) are not in this table and are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overviewName, 2);
        sViewsWithIds.put(R.id.overviewScore, 3);
        sViewsWithIds.put(R.id.overviewImage, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the first pass, and
     * invalidateAll then replaces it with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public OverviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 7 is one more than the highest slot index, 6.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private OverviewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags the layout used to mark these views, so the tag is free for other use.
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        // roots may hold several top-level views, and only the first is passed to the parent as
        // the root.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because dirty flags may be written from another thread while
        // executeBindings reads and clears them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
}
