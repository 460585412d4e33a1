/*
 * Connects a leaderboard page view model to its views. Each LiveData the model exposes (selected
 * tab, UI state, refreshing flag, page data, avatar) is observed in its own slot, and a change
 * sets that slot's bit in mDirtyFlags. executeBindings later reads only the marked values and
 * pushes them into the header, buttons, texts, ViewAnimator, SwipeRefreshLayout and
 * ViewStateDisplay. Replacing the view model sets bit 0x20, which re-reads everything from the new
 * model. A swipe gesture comes back through the RefreshListener callback and is forwarded to the
 * model's onSwipeToRefresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing RefreshCallback lets the RefreshListener built in the constructor call
 * onRefreshRequested on this binding.
 */
public class LeaderboardPageBinding extends LeaderboardPageBaseBinding implements app.ui.listeners.RefreshListener.RefreshCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by id rather than by binding tag. They take slots 11 to 16,
        // after the eleven tagged views in slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.services.onlia.sense.R.id.scrollView, 11);
        sViewsWithIds.put(com.services.onlia.sense.R.id.uiStateContentView, 12);
        sViewsWithIds.put(com.services.onlia.sense.R.id.myPositionContainer, 13);
        sViewsWithIds.put(com.services.onlia.sense.R.id.myPositionRecyclerView, 14);
        sViewsWithIds.put(com.services.onlia.sense.R.id.topTenContainer, 15);
        sViewsWithIds.put(com.services.onlia.sense.R.id.topTenRecyclerView, 16);
    }
    // views
    @NonNull
    private final com.cyrano.sense.presentation.customview.LeaderboardHeaderView headerView;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public LeaderboardPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, one per index used by the tagged views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeaderboardPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves observer slots 0 to 4, the ids that
        // updateLiveDataRegistration uses and onFieldChange switches on.
        super(bindingComponent, root, 5
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ViewAnimator) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cyrano.androidcore.customview.ViewStateDisplay) bindings[2]
            );
        // Clears the binding tags on the tagged views in slots 0 to 10 once mapBindings has used
        // them to find the views.
        this.coordinatorRoot.setTag(null);
        // The header view is kept in a private field of this class because the base constructor
        // takes no parameter for it. executeBindings sets its avatar, position and score directly.
        this.headerView = (com.cyrano.sense.presentation.customview.LeaderboardHeaderView) bindings[3];
        this.headerView.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        this.stateAnimator.setTag(null);
        this.errorText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.retryButton.setTag(null);
        this.stateDisplay.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new app.ui.listeners.RefreshListener(this,1);
        // Comes after refreshListener is created because the full rebind asked for here, bit 0x40,
        // is the only pass that attaches that listener to swipeRefresh.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, yet every mask in executeBindings includes it, so all values are
     * re-read. For example, 0x40 & 0x68 = 0x40, which is non-zero, so the page data block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set means executeBindings has not yet consumed a change.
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
        // Only variable id 143 is accepted and routed to setViewModel. Any other id leaves the
        // binding unchanged and returns false, so the caller can tell it was not taken.
        if (143 == variableId) {
            setViewModel((com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without observing it as a whole. Only its LiveData properties get
     * observers, and those are attached on the next executeBindings. Bit 0x20 is in every
     * per-value mask but not in the listener mask 0x40, so a new model refreshes all views without
     * re-attaching the refresh listener.
     */
    @Override
    public void setViewModel(@Nullable com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    /**
     * Called by the library when an observed slot reports a change. localFieldId picks the slot
     * registered in executeBindings, and the boolean result tells the library whether a rebind is
     * needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedTabChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onUiStateChanged((androidx.lifecycle.LiveData<app.viewstate.UiState>) object, fieldId);
            case 2 :
                return onRefreshingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPageDataChanged((androidx.lifecycle.LiveData<com.cyrano.sense.data.model.LeaderboardPageViewData>) object, fieldId);
            case 4 :
                return onAvatarChanged((androidx.lifecycle.LiveData<com.cyrano.sense.model.Avatar>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers marks one bit, from 0x1 for the selected tab up to 0x10 for the
     * avatar, and does so only for fieldId 0. Any other field id returns false and leaves the
     * flags untouched.
     */
    private boolean onSelectedTabChanged(androidx.lifecycle.LiveData<java.lang.Integer> SelectedTab, int fieldId) {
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
    private boolean onUiStateChanged(androidx.lifecycle.LiveData<app.viewstate.UiState> UiState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPageDataChanged(androidx.lifecycle.LiveData<com.cyrano.sense.data.model.LeaderboardPageViewData> PageData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAvatarChanged(androidx.lifecycle.LiveData<com.cyrano.sense.model.Avatar> Avatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so a change that arrives while the views are
     * being updated sets fresh bits and schedules another pass instead of being lost. Each
     * LiveData is re-registered on every pass that touches it, which moves the observer when the
     * model, and with it the LiveData instance, has changed.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local so one pass works with a single model even if setViewModel runs
        // meanwhile.
        com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel viewModel = this.viewModel;
        java.lang.String pageDataScore = null;
        androidx.lifecycle.LiveData<com.cyrano.sense.data.model.LeaderboardPageViewData> viewModelPageData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedTabValue = 0;
        int pageDataNewMonthInfoVisibility = 0;
        androidx.lifecycle.LiveData<app.viewstate.UiState> viewModelUiState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingValue = false;
        com.cyrano.sense.data.model.LeaderboardPageViewData viewModelPageDataValue = null;
        androidx.lifecycle.LiveData<com.cyrano.sense.model.Avatar> viewModelAvatar = null;
        android.view.View.OnClickListener viewModelMyPositionClickListener = null;
        int pageDataNextUpdateVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedTab = null;
        android.view.View.OnClickListener viewModelTopTenClickListener = null;
        java.lang.String pageDataPosition = null;
        app.viewstate.UiState viewModelUiStateValue = null;
        int pageDataPositionToggleButtonVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingValue = null;
        java.lang.String pageDataMonth = null;
        int pageDataDriversParticipatingVisibility = 0;
        java.lang.Integer viewModelSelectedTabValue = null;
        com.cyrano.sense.model.Avatar viewModelAvatarValue = null;
        int pageDataNextUpdateMinutesCount = 0;
        int pageDataResultsHeaderVisibility = 0;
        int pageDataDriversParticipatingTextRes = 0;
        int pageDataResultsHeaderTextRes = 0;
        int pageDataDriversParticipatingCount = 0;

        // 0x7f covers all seven bits. Each inner block then tests its own value's bit together
        // with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The selected tab comes from getRecyclerViewStateOrdinal. A null model registers
            // null, which drops any earlier observer. safeUnbox turns a missing value into 0, so
            // the ViewAnimator then shows its first child.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.getRecyclerViewStateOrdinal();
                    }
                    updateLiveDataRegistration(0, viewModelSelectedTab);


                    if (viewModelSelectedTab != null) {
                        // read viewModel.selectedTab.getValue()
                        viewModelSelectedTabValue = viewModelSelectedTab.getValue();
                    }


                    // read viewModel.selectedTab.value.intValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedTabValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedTabValue);
            }
            // The two click listeners come from plain getters, not LiveData, so they are re-read
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myPositionClickListener
                        viewModelMyPositionClickListener = viewModel.getMyPositionClickListener();
                        // read viewModel.topTenClickListener
                        viewModelTopTenClickListener = viewModel.getTopTenClickListener();
                    }
            }
            // A null model or a null LiveData leaves the UI state null, which is passed to
            // stateDisplay unchanged.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiState
                        viewModelUiState = viewModel.getUiState();
                    }
                    updateLiveDataRegistration(1, viewModelUiState);


                    if (viewModelUiState != null) {
                        // read viewModel.uiState.getValue()
                        viewModelUiStateValue = viewModelUiState.getValue();
                    }
            }
            // Refreshing is taken from getLoading. safeUnbox maps a null value to false, so the
            // swipe spinner stays off while no value exists.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingValue = viewModelRefreshing.getValue();
                    }


                    // read viewModel.refreshing.value.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingValue);
            }
            // getViewData supplies the page data. When it or its value is null, every visibility
            // stays 0, which is View.VISIBLE, and texts, counts and resource ids stay null or 0;
            // the views are then updated with those defaults.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pageData
                        viewModelPageData = viewModel.getViewData();
                    }
                    updateLiveDataRegistration(3, viewModelPageData);


                    if (viewModelPageData != null) {
                        // read viewModel.pageData.value
                        viewModelPageDataValue = viewModelPageData.getValue();
                    }


                    if (viewModelPageDataValue != null) {
                        // read viewModel.pageData.value.newMonthInfoVisibility
                        pageDataNewMonthInfoVisibility = viewModelPageDataValue.getNewMonthInfoVisibility();
                        // read viewModel.pageData.value.positionToggleButtonVisibility
                        pageDataPositionToggleButtonVisibility = viewModelPageDataValue.getPositionToggleButtonVisibility();
                        // read viewModel.pageData.value.position
                        pageDataPosition = viewModelPageDataValue.getPosition();
                        // read viewModel.pageData.value.driversParticipatingCount
                        pageDataDriversParticipatingCount = viewModelPageDataValue.getDriversParticipatingCount();
                        // read viewModel.pageData.value.resultsHeaderVisibility
                        pageDataResultsHeaderVisibility = viewModelPageDataValue.getResultsHeaderVisibility();
                        // read viewModel.pageData.value.month
                        pageDataMonth = viewModelPageDataValue.getMonth();
                        // read viewModel.pageData.value.score
                        pageDataScore = viewModelPageDataValue.getScore();
                        // read viewModel.pageData.value.driversParticipatingVisibility
                        pageDataDriversParticipatingVisibility = viewModelPageDataValue.getDriversParticipatingVisibility();
                        // read viewModel.pageData.value.driversParticipatingTextRes
                        pageDataDriversParticipatingTextRes = viewModelPageDataValue.getDriversParticipatingTextRes();
                        // read viewModel.pageData.value.nextUpdateMinutesCount
                        pageDataNextUpdateMinutesCount = viewModelPageDataValue.getNextUpdateMinutesCount();
                        // read viewModel.pageData.value.resultsHeaderTextRes
                        pageDataResultsHeaderTextRes = viewModelPageDataValue.getResultsHeaderTextRes();
                        // read viewModel.pageData.value.nextUpdateVisibility
                        pageDataNextUpdateVisibility = viewModelPageDataValue.getNextUpdateVisibility();
                    }
            }
            // An avatar-only change, bit 0x10, re-reads just this value and skips the other read
            // blocks.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateLiveDataRegistration(4, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.getValue()
                        viewModelAvatarValue = viewModelAvatar.getValue();
                    }
            }
        }
        // In the apply phase, each block writes the views tied to the same mask that was used when
        // reading, so only values read above are written.
        if ((dirtyFlags & 0x70L) != 0) {

            this.headerView.setAvatar(viewModelAvatarValue);
        }
        // For example, an avatar-only change gives flags 0x10. Since 0x10 & 0x68 is 0, this block
        // is skipped and the header keeps its current position and score.
        if ((dirtyFlags & 0x68L) != 0) {

            this.headerView.setPosition(pageDataPosition);
            this.headerView.setScore(pageDataScore);
            // The same positionToggleButtonVisibility value drives both primaryButton and
            // retryButton.
            this.primaryButton.setVisibility(pageDataPositionToggleButtonVisibility);
            this.titleText.setVisibility(pageDataNewMonthInfoVisibility);
            this.subtitleText.setVisibility(pageDataNextUpdateVisibility);
            // Passes the minute count as the quantity for the leaderboard_next_update plurals
            // resource.
            app.ui.attrs.BindingAdapters.setQuantityText(this.subtitleText, com.services.onlia.sense.R.plurals.leaderboard_next_update, pageDataNextUpdateMinutesCount);
            this.emptyText.setVisibility(pageDataDriversParticipatingVisibility);
            // Here both the resource id and the count come from the page data rather than from a
            // fixed resource.
            app.ui.attrs.BindingAdapters.setQuantityText(this.emptyText, pageDataDriversParticipatingTextRes, pageDataDriversParticipatingCount);
            this.errorText.setVisibility(pageDataResultsHeaderVisibility);
            // The results header text resource is passed the month string along with it.
            app.ui.attrs.BindingAdapters.setFormattedText(this.errorText, pageDataResultsHeaderTextRes, pageDataMonth);
            this.retryButton.setVisibility(pageDataPositionToggleButtonVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // primaryButton gets the my-position listener and retryButton gets the top-ten
            // listener. A null model sets both to null.
            this.primaryButton.setOnClickListener(viewModelMyPositionClickListener);
            this.retryButton.setOnClickListener(viewModelTopTenClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The selected tab ordinal is used directly as the child index of stateAnimator.
            this.stateAnimator.setDisplayedChild(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedTabValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on bit 0x40, the initial or invalidated pass, because refreshListener
            // is final and never changes.
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.swipeRefresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.stateDisplay.setUiState(viewModelUiStateValue);
        }
    }
    // callback impls
    @Override
    public final void onRefreshRequested(int sourceId) {
        // localize variables for thread safety
        com.cyrano.sense.presentation.feature.leaderboard.viewmodels.BaseLeaderboardPageFragmentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on a local copy of the model so the null test and the call see the same reference.
        // sourceId is ignored, and with no model set a swipe is not forwarded anywhere.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSwipeToRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTab
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): viewModel.pageData
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
