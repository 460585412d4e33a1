/*
 * Binds a fixed share-badge layout that has no variables. The constructor captures the root and
 * seven child views into typed fields. A rebind only clears the pending flag, because there is
 * nothing to copy into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.services.onlia.sense.R;

public class LayoutShareBadgeBinding extends ShareViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 of the 8-slot bindings array come from these ids; slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.iconBackground, 1);
        // Slot 2 is cast to ImageView in the constructor.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.badgeName, 3);
        sViewsWithIds.put(R.id.badgeText, 4);
        sViewsWithIds.put(R.id.joinUs, 5);
        sViewsWithIds.put(R.id.app_store_badge, 6);
        sViewsWithIds.put(R.id.google_play_badge, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll then leaves only 0x1, which the next executeBindings
     * clears.
     */
    private long dirtyFlags = -1;

    public LayoutShareBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutShareBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, which matches an onFieldChange that never marks anything.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the children found by id keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, the pass only resets the flag, so hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
