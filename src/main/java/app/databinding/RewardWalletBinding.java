/*
 * Binds a rewards wallet screen to its view model. The view model supplies a UI-state LiveData for
 * the ViewStateDisplay, a loading LiveData for the swipe-refresh spinner, and two click listeners
 * for the alert banner and the toolbar navigation. Dirty bits are 0x1 UI state changed, 0x2
 * loading changed, 0x4 view model replaced and 0x8 full refresh, so observed slot 0 is the UI
 * state and slot 1 the loading flag. A swipe gesture reaches the view model through
 * onRefreshRequested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.RefreshListener;

import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.rewards.viewmodels.WalletFragmentViewModel;
import com.cyrano.sense.views.AlertView;
import com.services.onlia.sense.R;

public class RewardWalletBinding extends WalletFragmentBinding implements RefreshListener.RefreshCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 3; receives the UiState value in executeBindings.
     */
    @NonNull
    private final ViewStateDisplay uiStateDisplay;
    /**
     * Refresh listener built in the constructor with this binding as callback and id 1; attached
     * to swipeRefreshLayout on a full refresh.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback0;
    // Bits of the bindings that still need to be executed
    private long mDirtyFlags;
    
    public RewardWalletBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Resolves nine slots: 0 to 4 carry binding tags and 5 to 8 come from the id map in the
        // static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, RewardWalletBinding.sIncludes, RewardWalletBinding.sViewsWithIds));
    }
    
    private RewardWalletBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Count 2 reserves observed slot 0 for the UI-state LiveData and slot 1 for the loading
        // LiveData.
        super(dataBindingComponent, view, 2, (AlertView)array[4], (RecyclerView)array[7], (LinearLayout)array[6], (LinearLayout)array[0], (SwipeRefreshLayout)array[2], (NaviIconToolbar)array[1], (TextView)array[5], (LinearLayout)array[8]);
        this.mDirtyFlags = -1L;
        this.alertView.setTag((Object)null);
        this.uiStateDisplay = (ViewStateDisplay)array[3];
        this.uiStateDisplay.setTag((Object)null);
        this.cardsLayout.setTag((Object)null);
        this.swipeRefreshLayout.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.setRootTag(view);
        // Created before invalidateAll so it already exists when the first pass attaches it.
        this.mCallback0 = new RefreshListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Change id 0 on the loading LiveData sets bit 0x2 and returns true; other ids are ignored.
     */
    private boolean onChangeLoading(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Change id 0 on the UI-state LiveData sets bit 0x1 and returns true; other ids are ignored.
     */
    private boolean onChangeUiState(final LiveData<app.viewstate.UiState> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Ignores the id; does nothing while no view model is set.
     */
    @Override
    public final void onRefreshRequested(final int n) {
        final WalletFragmentViewModel mViewModel = this.viewModel;
        final int n2 = (mViewModel != null) ? 1 : 0;
        if (n2 != 0) {
            mViewModel.onSwipeToRefresh();
        }
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WalletFragmentViewModel mViewModel = this.viewModel;
        // Example: setViewModel sets 0x4, which matches 0xD, 0xC and 0xE, so this pass
        // re-registers both observers and rewrites the UI state, both listeners and the refreshing
        // flag, but skips the fixed 0x8 setup.
        final long n = 0xFL & mDirtyFlags;
        boolean safeUnbox = false;
        View.OnClickListener onClickListener = null;
        app.viewstate.UiState value = null;
        View.OnClickListener onClickListener2 = null;
        Label_0103: {
            if (n != 0x0L) {
                Label_0086: {
                    // Mask 0xD re-reads getUiState(), moves the slot-0 observer onto it and takes
                    // its current value; a missing view model or LiveData leaves value null.
                    if ((mDirtyFlags & 0xDL) != 0x0L) {
                        LiveData<app.viewstate.UiState> uiState;
                        if (mViewModel != null) {
                            uiState = mViewModel.getUiState();
                        }
                        else {
                            uiState = null;
                        }
                        this.updateLiveDataRegistration(0, uiState);
                        if (uiState != null) {
                            value = (app.viewstate.UiState)uiState.getValue();
                            break Label_0086;
                        }
                    }
                    value = null;
                }
                Label_0097: {
                    // Both listeners are read only under mask 0xC with a non-null view model;
                    // otherwise they stay null, and since the views are written under the same
                    // mask, a null view model clears both listeners.
                    if ((mDirtyFlags & 0xCL) == 0x0L || mViewModel == null) {
                        break Label_0097;
                    }
                    onClickListener = mViewModel.getOnInfoClick();
                    onClickListener2 = mViewModel.getOnRedeemClick();
                    break Label_0103;
                }
                onClickListener2 = null;
                break Label_0103;
            }
            onClickListener2 = null;
            value = null;
        }
        // Loading is handled under mask 0xE; a missing view model, LiveData or value leaves the
        // refreshing flag false.
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            LiveData<Boolean> loadingState;
            if (mViewModel != null) {
                loadingState = mViewModel.getLoadingState();
            }
            else {
                loadingState = null;
            }
            this.updateLiveDataRegistration(1, loadingState);
            boolean b = safeUnbox;
            if (loadingState != null) {
                b = safeUnbox(loadingState.getValue());
            }
            safeUnbox = b;
        }
        // The info listener goes to the alert banner and the redeem listener to the toolbar's
        // navigation click.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.alertView.setOnClickListener(onClickListener);
            this.toolbar.setNavigationOnClickListener(onClickListener2);
        }
        // Fixed setup applied only on a full refresh: banner icon and text, refresh listener and
        // navigation icon state 1.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.alertView.setIcon(AppCompatResources.getDrawable(this.alertView.getContext(), R.drawable.ic_reward_email));
            this.alertView.setText(this.alertView.getResources().getString(R.string.reward_banner_email_text));
            this.swipeRefreshLayout.setOnRefreshListener(this.mCallback0);
            this.toolbar.setNavigationIconState(1);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.uiStateDisplay.setUiState(value);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            this.swipeRefreshLayout.setRefreshing(safeUnbox);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 143 is accepted and cast to the view model type; any other id returns false.
        if (143 != n) {
            return false;
        }
        this.setViewModel((WalletFragmentViewModel)o);
        return true;
    }
    
    /**
     * Assigns the field, then sets 0x4, notifies id 143 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable final WalletFragmentViewModel mViewModel) {
        super.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(143);
        super.requestRebind();
    }
    
    /**
     * Overwrites pending bits with 0x8, which every mask includes, so the next pass rebuilds
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    /**
     * Routes slot 0 to the UI-state handler and slot 1 to the loading handler; other slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeLoading((LiveData)o, n2);
        }
        else {
            return this.onChangeUiState((LiveData)o, n2);
        }
    }
    
    static {
        // No includes; the id map ties toolbarTitle, reward_list_layout, recyclerView and
        // uiStateEmptyDataView to slots 5 to 8, which executeBindings does not touch.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbarTitle, 5);
        RewardWalletBinding.sViewsWithIds.put(R.id.reward_list_layout, 6);
        RewardWalletBinding.sViewsWithIds.put(R.id.recyclerView, 7);
        RewardWalletBinding.sViewsWithIds.put(R.id.uiStateEmptyDataView, 8);
    }
}
