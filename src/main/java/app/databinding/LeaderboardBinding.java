/*
 * Binds a leaderboard screen to a LeaderboardFragmentViewModel: the selected tab of the STabLayout
 * follows the model's tab-state LiveData, and the toolbar's navigation button calls back into the
 * model. Two observed slots feed one flag word, slot 0 for the tab-state LiveData (bit 1) and slot
 * 1 for the model (bit 2), while invalidateAll sets bit 4. executeBindings reads and clears the
 * flags under lock, recomputes the tab when any bit is set, and configures the toolbar only on bit
 * 4. Navigation clicks reach onItemClicked through a ClickListener built once in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.sense.presentation.feature.leaderboard.viewmodels.LeaderboardFragmentViewModel;
import com.cyrano.sense.views.STabLayout;
import com.services.onlia.sense.R;

import leaderboard.LeaderboardData;
import app.ui.attrs.BindingAdapters;
import app.ui.listeners.ClickListener;

public class LeaderboardBinding extends LeaderboardFragmentBinding2
    implements ClickListener.ClickCallback
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViewIds;
    /**
     * Created once in the constructor with source id 1 and this binding as callback, then reused
     * on every toolbar setup.
     */
    @Nullable
    private final View.OnClickListener navigationClickListener;
    /**
     * Every bit set until the first pass; bit 1 means tab state changed, bit 2 model changed, bit
     * 4 full invalidation.
     */
    private long dirtyFlags = -1L;

    public LeaderboardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // 9 slots; the private constructor reads 0 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, includedViewIds));
    }

    private boolean onViewModelChanged(LeaderboardFragmentViewModel model, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags |= 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Reached through slot 0 when the observed LiveData emits; bit 1 makes the next pass re-read
     * the selected tab.
     */
    private boolean onDataChanged(LiveData<LeaderboardData> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view)
    {
        LeaderboardFragmentViewModel model = viewModel;
        if(model != null)
        {
            model.signalLeaveSuccess();
        }
    }

    @Override
    protected void executeBindings()
    {
        long flags;
        synchronized(this)
        {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LeaderboardFragmentViewModel model = viewModel;
        // Any of the three bits forces the tab to be re-read; for example a new LiveData value
        // gives flags 1, and 1 & 7 = 1.
        long changedFlags = 7L & flags;
        // Stays 0 when there is no model, no LiveData or no current value, so the first tab is
        // selected.
        int selectedTab = 0;
        if(changedFlags != 0L)
        {
            LeaderboardData leaderboardData = null;
            LiveData<LeaderboardData> tabState;
            if(model != null)
                tabState = model.getTabState();
            else
                tabState = null;
            // Re-registering each pass makes a new model's LiveData the observed one; passing null
            // when there is no model drops the previous registration.
            updateLiveDataRegistration(0, tabState);
            if(tabState != null)
                leaderboardData = tabState.getValue();
            if(leaderboardData != null)
                selectedTab = leaderboardData.getSelectedTab();
        }
        if(changedFlags != 0L)
            BindingAdapters.setSelectedTab(tabLayout, selectedTab);
        // Apart from the initial -1, only invalidateAll sets bit 4, so the toolbar is configured
        // after construction and on later invalidations, never on model or data changes alone.
        if((4L & flags) != 0L)
        {
            toolbar.setNavigationIconState(1);
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    @Override
    public void setViewModel(@Nullable LeaderboardFragmentViewModel model)
    {
        // Slot 1 holds the model; its field-0 changes arrive in onViewModelChanged.
        updateRegistration(1, model);
        viewModel = model;
        synchronized(this)
        {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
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
            // Overwrites the flags with bit 4 only; because changedFlags masks with 7, the tab is
            // recomputed too.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch(localFieldId)
        {
        case 0:
            return onDataChanged((LiveData)object, fieldId);

        case 1:
            return onViewModelChanged((LeaderboardFragmentViewModel)object, fieldId);
        }
        return false;
    }

    private LeaderboardBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Local field count 2 covers the LiveData slot and the model slot.
        super(dataBindingComponent, view, 2, (AppBarLayout)bindings[3], (CoordinatorLayout)bindings[0], (TextView)bindings[6], (ConstraintLayout)bindings[4], (TextView)bindings[5], (Button)bindings[7], (ViewPager)bindings[8], (STabLayout)bindings[2], (NaviIconToolbar)bindings[1]);
        coordinatorLayout.setTag(null);
        tabLayout.setTag(null);
        toolbar.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll so the pending first pass finds it ready for the toolbar.
        navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Variable id 143 is the only one handled; other ids return false.
        if(143 == variableId)
        {
            setViewModel((LeaderboardFragmentViewModel)variable);
            return true;
        } else
        {
            return false;
        }
    }

    static 
    {
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.appBar, 3);
        includedViewIds.put(R.id.headerContainer, 4);
        includedViewIds.put(R.id.leaderboard_name, 5);
        includedViewIds.put(R.id.edit_btn, 6);
        includedViewIds.put(R.id.leave_leaderboard_btn, 7);
        includedViewIds.put(R.id.pager, 8);
    }
}
