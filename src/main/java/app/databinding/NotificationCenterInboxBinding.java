/*
 * Binds an inbox screen to a view model. The view model supplies a loading LiveData that drives
 * the swipe-refresh spinner, a UI-state LiveData shown by a ViewStateDisplay, and a toolbar
 * navigation click listener. Dirty bits tie them together: 0x1 loading changed, 0x2 UI state
 * changed, 0x4 view model replaced, 0x8 full refresh. Each relevant pass re-registers the two
 * LiveData observers (slots 0 and 1) against the current view model, and a swipe gesture reaches
 * the view model through onRefreshRequested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.RefreshListener;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.LightAdvanceInfoView;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.notificationcenter.viewmodels.NotificationCenterInboxFragmentViewModel;
import com.services.onlia.sense.R;

public class NotificationCenterInboxBinding extends NotificationsInboxFragmentBinding implements RefreshListener.RefreshCallback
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
     * Refresh listener built once in the constructor with this binding as callback and id 1;
     * attached to swipeRefresh on every full refresh.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback149;
    // Bits of the bindings that still need to be executed
    private long mDirtyFlags;
    
    public NotificationCenterInboxBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Resolves eight slots: 0 to 4 carry binding tags and 5 to 7 come from the id map in the
        // static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, NotificationCenterInboxBinding.sIncludes, NotificationCenterInboxBinding.sViewsWithIds));
    }
    
    private NotificationCenterInboxBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Count 2 reserves observed slot 0 for the loading LiveData and slot 1 for the UI-state
        // LiveData.
        super(dataBindingComponent, view, 2, (AppBarLayout)array[5], (CyranoCollapsingToolbarLayout)array[6], (CoordinatorLayout)array[0], (SwipeRefreshLayout)array[2], (NaviIconToolbar)array[1], (RecyclerView)array[7], (LightAdvanceInfoView)array[4]);
        this.mDirtyFlags = -1L;
        this.coordinator.setTag((Object)null);
        this.uiStateDisplay = (ViewStateDisplay)array[3];
        this.uiStateDisplay.setTag((Object)null);
        this.swipeRefresh.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.advanceInfo.setTag((Object)null);
        this.setRootTag(view);
        // Created before invalidateAll so it already exists when the first pass attaches it.
        this.mCallback149 = new RefreshListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Only change id 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
     * rebind; other ids are ignored.
     */
    private boolean onChangeLoading(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule for the UI-state LiveData, setting bit 0x2.
     */
    private boolean onChangeUiState(final LiveData<app.viewstate.UiState> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * The id argument is ignored; with no view model bound the refresh gesture does nothing.
     */
    @Override
    public final void onRefreshRequested(final int n) {
        final NotificationCenterInboxFragmentViewModel mViewModel = this.viewModel;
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
        final NotificationCenterInboxFragmentViewModel mViewModel = this.viewModel;
        // Example: a new loading value sets 0x1; this pass then matches only 0xD, so only
        // setRefreshing runs and the UI state and listener are left as they were.
        final long n = 0xFL & mDirtyFlags;
        boolean safeUnbox = false;
        app.viewstate.UiState value = null;
        View.OnClickListener onClickListener = null;
        Label_0104: {
            if (n != 0x0L) {
                Label_0083: {
                    // Bits 0x1, 0x4 or 0x8 re-read isLoading(); updateLiveDataRegistration(0, …)
                    // moves the slot-0 observer onto the returned LiveData or drops it when null,
                    // and a missing LiveData or null value unboxes to false.
                    if ((mDirtyFlags & 0xDL) != 0x0L) {
                        LiveData<Boolean> loading;
                        if (mViewModel != null) {
                            loading = mViewModel.isLoading();
                        }
                        else {
                            loading = null;
                        }
                        this.updateLiveDataRegistration(0, loading);
                        safeUnbox = safeUnbox((Boolean)((loading != null) ? loading.getValue() : null));
                    }
                    // Same for the UI state on slot 1 with mask 0xE; value stays null when the
                    // view model or LiveData is missing.
                    if ((mDirtyFlags & 0xEL) != 0x0L) {
                        LiveData<app.viewstate.UiState> uiState;
                        if (mViewModel != null) {
                            uiState = mViewModel.getUiState();
                        }
                        else {
                            uiState = null;
                        }
                        this.updateLiveDataRegistration(1, uiState);
                        if (uiState != null) {
                            value = (app.viewstate.UiState)uiState.getValue();
                            break Label_0083;
                        }
                    }
                    value = null;
                }
                // The navigation listener is re-read only on a view model change or full refresh,
                // and stays null without a view model.
                if ((mDirtyFlags & 0xCL) != 0x0L && mViewModel != null) {
                    onClickListener = mViewModel.getOnClickListener();
                    break Label_0104;
                }
            }
            onClickListener = null;
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            this.uiStateDisplay.setUiState(value);
        }
        // Fixed setup applied only on a full refresh: refresh listener, navigation icon state 1,
        // and the empty-state image, title and subtitle.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.swipeRefresh.setOnRefreshListener(this.mCallback149);
            this.toolbar.setNavigationIconState(1);
            this.advanceInfo.setImageResource(AppCompatResources.getDrawable(this.advanceInfo.getContext(), R.drawable.ic_empty_notification_center));
            this.advanceInfo.setSubtitleResource(this.advanceInfo.getResources().getString(R.string.notifications_center_inbox_empty_subtitle));
            this.advanceInfo.setTitleResource(this.advanceInfo.getResources().getString(R.string.notifications_center_inbox_empty_title));
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.swipeRefresh.setRefreshing(safeUnbox);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.toolbar.setNavigationOnClickListener(onClickListener);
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
        this.setViewModel((NotificationCenterInboxFragmentViewModel)o);
        return true;
    }
    
    /**
     * Assigns the field, then sets 0x4, which is part of the 0xD, 0xE and 0xC masks, notifies id
     * 143 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable final NotificationCenterInboxFragmentViewModel mViewModel) {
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
     * Routes slot 0 to the loading handler and slot 1 to the UI-state handler; other slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            return this.onChangeUiState((LiveData)o, n2);
        }
        else {
            return this.onChangeLoading((LiveData)o, n2);
        }
    }
    
    static {
        // No includes; the id map ties appBar, collapsingToolbarLayout and uiStateContentView to
        // slots 5, 6 and 7, which executeBindings does not touch.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.appBar, 5);
        NotificationCenterInboxBinding.sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        NotificationCenterInboxBinding.sViewsWithIds.put(R.id.uiStateContentView, 7);
    }
}
