/*
 * Binds the join-group screen: a coordinator root holding an app bar, a toolbar, a list and a join
 * button, a view animator that holds an included progress-bar layout, and two info views filled
 * with fixed deleted-group and no-internet content. The constructor maps views into slots, clears
 * their mapping tags and invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included binding too, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

import app.databinding2.NotClickableLayoutBinding;

public class JoinGroupBinding extends JoinGroupBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: slots 0 to 4 are tagged views without IDs, slot 5 is the included
        // layout, and slots 6 to 10 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 2, the ViewAnimator, and its binding is stored
        // in slot 5.
        sIncludes.setIncludes(2,
                new String[] {"layout_progress_bar"},
                new int[] {5},
                new int[] {R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.headerContainer, 7);
        sViewsWithIds.put(R.id.toolbarTitle, 8);
        sViewsWithIds.put(R.id.join_view_list, 9);
        sViewsWithIds.put(R.id.join_group_btn, 10);
    }
    // views
    @Nullable
    private final NotClickableLayoutBinding mboundView5;
    @NonNull
    private final com.cyrano.androidcore.customview.LightAdvanceInfoView mboundView3;
    @NonNull
    private final com.cyrano.androidcore.customview.LightAdvanceInfoView mboundView4;

    public JoinGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JoinGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.cyrano.androidcore.customview.NaviIconToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ViewAnimator) bindings[2]
            );
        this.mboundView5 = (NotClickableLayoutBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.mboundView3 = (com.cyrano.androidcore.customview.LightAdvanceInfoView) bindings[3];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.cyrano.androidcore.customview.LightAdvanceInfoView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.viewAnimator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this call, the included layout would not be rebound after a full invalidation.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is clear.
        if (mboundView5.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidation that arrives during
            // the writes below sets the flag again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll or by the initial all-ones value, so these constant
        // images and strings are written once per invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView3.setImageResource(AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.ic_sad_face));
            this.mboundView3.setSubtitleResource(this.mboundView3.getResources().getString(R.string.join_group_deleted_subtitle));
            this.mboundView3.setTitleResource(this.mboundView3.getResources().getString(R.string.join_group_deleted_title));
            this.mboundView4.setImageResource(AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_no_internet));
            this.mboundView4.setSubtitleResource(this.mboundView4.getResources().getString(R.string.no_internet_connection_error_subtitle));
            this.mboundView4.setTitleResource(this.mboundView4.getResources().getString(R.string.no_internet_connection_error_title));
            this.toolbar.setNavigationIconState(1);
        }
        // Runs the included binding's pending work after this binding's own writes, whether or not
        // bit 1 was set.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
