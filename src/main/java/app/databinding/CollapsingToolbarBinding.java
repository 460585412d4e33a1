/*
 * Binds a collapsing-toolbar share layout that has no variables and no observed data. The
 * constructor finds the nine views, and the only bound work is a fixed navigation icon state on
 * the toolbar. invalidateAll sets the single dirty bit, and executeBindings applies that state
 * once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.services.onlia.sense.R;

public class CollapsingToolbarBinding extends FragmentGroupLeaderboardInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are found by id in slots 2 to 8; slots 0 and 1 hold the
        // coordinator layout and the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
        sViewsWithIds.put(R.id.edit_btn, 4);
        sViewsWithIds.put(R.id.share_image, 5);
        sViewsWithIds.put(R.id.share_desc, 6);
        sViewsWithIds.put(R.id.share_link, 7);
        sViewsWithIds.put(R.id.share_group_invite_btn, 8);
    }
    public CollapsingToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are passed because nothing is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (CyranoCollapsingToolbarLayout) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (Button) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[7]
            , (NaviIconToolbar) bindings[1]
            );
        // Only the two views found by tag in slots 0 and 1 need their lookup tags cleared.
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it replaces the all-ones start value of the field.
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

    @Override
    protected void executeBindings() {
        // Because the bits are copied and reset under the lock, repeated invalidateAll calls
        // between passes run setNavigationIconState only once.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only after invalidateAll, so any later change to the toolbar's icon state by
            // other code lasts until the next full invalidation.
            this.toolbar.setNavigationIconState(1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
