/*
 * Holds the views of a reward email screen, an app bar, a header, a state view, the email form and
 * a NaviIconToolbar under a CoordinatorLayout root, with no variables or observed fields. Its only
 * binding step sets the toolbar's navigation icon state to 1, and that runs only when bit 1 of
 * dirtyFlags is set, which invalidateAll does. The constructor calls invalidateAll, so the first
 * pass applies the icon state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.presentation.customview.RewardEmailVerificationView;
import com.services.onlia.sense.R;

public class RewardEmailVerificationBinding2 extends RewardEmailFragmentBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Created here and filled in the static block below; this initializer runs first because it
     * comes earlier in the source.
     */
    @Nullable
    private static final SparseIntArray includedViewIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 1.
     */
    private long dirtyFlags = -1L;

    static 
    {
        includedViewIds.put(R.id.appBar, 2);
        includedViewIds.put(R.id.headerContainer, 3);
        includedViewIds.put(R.id.view_anim, 4);
        includedViewIds.put(R.id.reward_email_form_layout, 5);
    }

    public RewardEmailVerificationBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // Six slots: root at 0 and toolbar at 1 by tag, the others at 2 to 5 by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, includedViewIds));
    }

    @Override
    protected void executeBindings()
    {
        long flags;
        int changed;
        synchronized(this)
        {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // changed is bit 1 as 0 or 1; for example flags 1 after invalidateAll gives changed 1, so
        // the icon state is applied.
        changed = 0;
        if((flags & 1L) != 0L)
        {
            changed = 1;
        }
        if(changed != 0)
            toolbar.setNavigationIconState(1);
        return;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private RewardEmailVerificationBinding2(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Local field count 0 because nothing is observed.
        super(dataBindingComponent, view, 0, (AppBarLayout)bindings[2], (ConstraintLayout)bindings[3], (RewardEmailVerificationView)bindings[5], (NaviIconToolbar)bindings[1], (ViewStateDisplay)bindings[4]);
        rootLayout = (CoordinatorLayout)bindings[0];
        rootLayout.setTag(null);
        // The toolbar was found by tag, not by id, so its lookup tag is cleared like the root's.
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }
}
