/*
 * Binds a layout with several root views and no variables. It only gathers six child views and the
 * root container into the base class fields. The dirty flag still exists so that
 * hasPendingBindings reports the first pass, but executeBindings has nothing to apply and only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.services.onlia.sense.R;

public class LeaderboardStatsBindingImpl extends DashboardMonthStatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distanceIcon, 1);
        sViewsWithIds.put(R.id.distanceText, 2);
        sViewsWithIds.put(R.id.tripsIcon, 3);
        sViewsWithIds.put(R.id.tripsText, 4);
        sViewsWithIds.put(R.id.rankIcon, 5);
        sViewsWithIds.put(R.id.leaderboardRankText, 6);
    }

    /**
     * Field initializers run after the super constructor returns and before the body's
     * invalidateAll, so the constructor always leaves this at 0x1.
     */
    private long mDirtyFlags = -1L;

    public LeaderboardStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans every root in the array into 7 slots. Slot 0 holds the
        // ConstraintLayout that becomes container.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private LeaderboardStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count is 0, so nothing is observed, and onFieldChange has no case to
        // handle and returns false.
        super(bindingComponent, roots[0], 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4]);
        this.container.setTag(null);
        // Tags every root in the array, not just the first, even though only roots[0] is passed to
        // the base class.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for any variable id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
