/*
 * Holds the views of a reward header layout that has no data variables: a FrameLayout root, an
 * image, two text views and a Guideline. mapBindings fills five slots, the root by its tag and the
 * other four by id through sViewsWithIds. The constructor hands those views to the
 * RewardDetailHeaderBinding3 base. executeBindings has nothing to write and only clears the dirty
 * flags, so invalidateAll and hasPendingBindings just track whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.services.onlia.sense.R;

public class RewardBackgroundBinding extends RewardDetailHeaderBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;


    public RewardBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four views looked up by id at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2], (FrameLayout)bindings[0]);
        // The root is the only tagged view. The other four were found by id, so there is no other
        // tag to reset.
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there are no variables or observed fields to track
            // separately.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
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
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray intArray = new SparseIntArray();
        sViewsWithIds = intArray;
        // These slot numbers must match the casts in the private constructor: 1 image, 2 and 3 the
        // two text views, 4 the guideline.
        intArray.put(R.id.rewardBackground, 1);
        sViewsWithIds.put(R.id.rewardTitle, 2);
        sViewsWithIds.put(R.id.rewardSubtitle, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }
}
