/*
 * Maps an edit-list screen (app bar, header, title, done button and RecyclerView) onto the fields
 * of EditGroupLeaderboardFragmentBinding, including a nested progress-bar binding. No variables
 * are bound. One dirty bit records a change reported for the nested binding and another records a
 * full refresh. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the nested
 * binding. executeBindings sets the toolbar navigation icon state only on a full refresh and then
 * always runs the nested binding's own pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.services.onlia.sense.R;
import app.databinding2.NotClickableLayoutBinding;

public class EditListBinding extends EditGroupLeaderboardFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the bindings array. setIncludes(0, ...) says the view in slot 0
        // contains the layout_progress_bar include, and that include's binding is placed in slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_bar"},
            new int[] {2},
            new int[] {R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.headerContainer, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.done_btn, 6);
        sViewsWithIds.put(R.id.edit_view_list, 7);
    }

    public EditListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root CoordinatorLayout at 0, the toolbar at 1, the include at 2, and
        // the five ids above at 3 to 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Only field 0, handled in onFieldChange as the
        // progress-bar binding, is observed.
        super(bindingComponent, root, 1

            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (NotClickableLayoutBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        // This registers the include as a child of this binding, and executeBindingsOn at the end
        // of executeBindings drives that child.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The nested binding keeps its own flags, so it is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this method reports true while the
        // include still needs a pass.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding works against the same lifecycle owner
        // as this one.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((NotClickableLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(NotClickableLayoutBinding ProgressBar, int fieldId) {
        // Only field id 0 marks the include dirty (bit 0x1). Any other id returns false, so no
        // rebind is queued.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs only on a full refresh (0x2). A change in the include alone (0x1) skips it and
        // just reruns the include below.
        if ((dirtyFlags & 0x2L) != 0) {
                this.toolbar.setNavigationIconState(1);
        }
        // This runs after this binding's own writes, so the nested binding flushes its pending
        // changes in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
