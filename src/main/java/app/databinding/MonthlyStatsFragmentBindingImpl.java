/*
 * Connects a MonthlyStatsFragmentViewModel to the monthly stats screen. This covers the toolbar
 * title, refresh indicator, state display, score and rating, activity summary, community counters,
 * driving factors and the visibility of each section. The view model itself is not observed.
 * Instead, executeBindings reads its four LiveData (title, uiState, loadingState, uiStateData) and
 * registers each at a fixed local index, so later LiveData changes come back through
 * onFieldChange, set one dirty bit and request another pass. mDirtyFlags, guarded by synchronizing
 * on this, decides which groups of views each pass refreshes.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrano.androidcore.customview.NaviIconToolbar;
import com.cyrano.androidcore.customview.CyranoCollapsingToolbarLayout;
import com.cyrano.androidcore.customview.ViewStateDisplay;
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView;
import com.cyrano.sense.dashboard.components.scoregauge.view.AnimatedRatingBarView;
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel;
import com.cyrano.sense.monthlystats.views.DrivingFactorsView;
import com.cyrano.sense.monthlystats.views.MonthlyStatsCommunityItemView;
import com.services.onlia.sense.R;
import bindingadapters.ViewBindingAdapters;
import app.viewstate.UiState;
import monthlystats.DrivingScores;
import monthlystats.MonthlyStatsViewActivity;
import monthlystats.MonthlyStatsViewData;

public class MonthlyStatsFragmentBindingImpl extends MonthlyStatsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views that mapBindings locates by id rather than by binding tag, with the
        // array slot each takes; slots 0 to 19 are the tagged views, for 34 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 20);
        sViewsWithIds.put(R.id.calendarIcon, 21);
        sViewsWithIds.put(com.airbnb.lottie.R.id.scrollView, 22);
        sViewsWithIds.put(R.id.uiStateContentView, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        sViewsWithIds.put(R.id.scoreBarrier, 25);
        sViewsWithIds.put(R.id.activityTitle, 26);
        sViewsWithIds.put(R.id.communityComponent, 27);
        sViewsWithIds.put(R.id.communityTitle, 28);
        sViewsWithIds.put(R.id.communitySubtitle, 29);
        sViewsWithIds.put(R.id.badgesTitle, 30);
        sViewsWithIds.put(R.id.badgesRecyclerView, 31);
        sViewsWithIds.put(R.id.perksTitle, 32);
        sViewsWithIds.put(R.id.perksRecyclerView, 33);
    }
    /**
     * Kept here rather than in the superclass: it is bound (slot 3) to the eventClickListener but
     * is not passed up as a public field.
     */
    @NonNull
    private final ImageView actionIcon;
    // property title
    private static final int INDEX_VIEWMODEL_TITLE = 0;
    // property uiState
    private static final int INDEX_VIEWMODEL_UISTATE = 1;
    // property loadingState
    private static final int INDEX_VIEWMODEL_LOADINGSTATE = 2;
    // property uiStateData
    private static final int INDEX_VIEWMODEL_UISTATEDATA = 3;

    /**
     * All ones at start means pending bindings are reported until the constructor's invalidateAll
     * sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public MonthlyStatsFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills a 34-slot array, and the private constructor casts each slot in the
        // order the superclass constructor declares its fields, so slot numbers and argument order
        // must stay aligned with the layout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private MonthlyStatsFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Four local fields are reserved, one for each observed LiveData.
        super(bindingComponent,
                root,
                4,

                (ConstraintLayout) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[26],
                (AppBarLayout) bindings[20],
                (LinearLayout) bindings[18],
                (RecyclerView) bindings[31],
                (TextView) bindings[30],
                (FrameLayout) bindings[21],
                (CyranoCollapsingToolbarLayout) bindings[1],
                (MonthlyStatsCommunityItemView) bindings[17],
                (ConstraintLayout) bindings[27],
                (MonthlyStatsCommunityItemView) bindings[16],
                (MonthlyStatsCommunityItemView) bindings[15],
                (TextView) bindings[29],
                (TextView) bindings[28],
                (CoordinatorLayout) bindings[0],
                (DrivingFactorsView) bindings[11],
                (Guideline) bindings[24],
                (ImageView) bindings[8],
                (LinearLayout) bindings[19],
                (RecyclerView) bindings[33],
                (TextView) bindings[32],
                (Barrier) bindings[25],
                (ConstraintLayout) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (NestedScrollView) bindings[22],
                (AnimatedRatingBarView) bindings[10],
                (SwipeRefreshLayout) bindings[4],
                (NaviIconToolbar) bindings[2],
                (DashboardMonthStatView) bindings[14],
                (LinearLayout) bindings[23],
                (ViewStateDisplay) bindings[5]
        );
        // Clears the binding tags the layout left on the views that mapBindings located by tag.
        this.container.setTag(null);
        this.scoreText.setTag(null);
        this.summaryContainer.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.communityItemTop.setTag(null);
        this.communityItemMiddle.setTag(null);
        this.communityItemBottom.setTag(null);
        this.coordinator.setTag(null);
        this.drivingFactors.setTag(null);
        this.icon.setTag(null);
        this.actionIcon = (ImageView) bindings[3];
        this.actionIcon.setTag(null);
        this.listContainer.setTag(null);
        this.statsLayout.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.ratingBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.monthStatView.setTag(null);
        this.stateDisplay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every update mask in executeBindings, so it forces a full bind,
                // including the one-time community icons, descriptions and toolbar icon state that
                // only this bit triggers.
                mDirtyFlags = 0x20L;
        }
        // requestRebind only schedules the pass; executeBindings applies the flags later.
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
        // 143 is the id of the viewModel variable
        if (143 == variableId) {
            setViewModel((MonthlyStatsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than the viewModel's, so the caller can tell
            // the layout declares no such variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MonthlyStatsFragmentViewModel ViewModel) {
        // Unlike the LiveData, the model is stored without an observer registration; its LiveData
        // are registered on the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask except the one-time 0x20 block, so a new model rereads all
            // LiveData and listeners but does not reload the static icons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Dispatches on the local index given to updateLiveDataRegistration; the four INDEX
        // constants must match those registrations, and any other index is ignored.
        switch (localFieldId) {
            case INDEX_VIEWMODEL_TITLE :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case INDEX_VIEWMODEL_UISTATE :
                return onChangeUiState((LiveData<UiState>) object, fieldId);
            case INDEX_VIEWMODEL_LOADINGSTATE :
                return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
            case INDEX_VIEWMODEL_UISTATEDATA :
                return onChangeStats((LiveData<MonthlyStatsViewData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true makes the library request a
        // rebind, which redraws only the views whose mask contains 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiState(LiveData<UiState> ViewModelUiState, int fieldId) {
        // Marks uiState, so only the state display is rebound, through mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(LiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        // Marks loadingState, so only the refresh indicator is rebound, through mask 0x34.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStats(LiveData<MonthlyStatsViewData> ViewModelStats, int fieldId) {
        // Marks uiStateData, so the whole stats block under mask 0x38 is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set by a LiveData change during this pass
            // survive and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. Any view whose source is missing (no model, no
        // LiveData, or an empty value) is reset to that default rather than left unchanged.
        String viewModelTitle = null;
        LiveData<String> viewModelTitleGetValue = null;
        UiState viewModelUiStateGetValue = null;
        LiveData<MonthlyStatsViewData> viewModelStats = null;
        Boolean viewModelIsRefreshingGetValue = null;
        View.OnClickListener viewModelEventClickListener = null;
        View.OnClickListener viewModelRetryClickListener = null;
        LiveData<Boolean> viewModelIsRefreshing = null;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        LiveData<UiState> viewModelUiState = null;
        MonthlyStatsFragmentViewModel viewModel = this.viewModel;
        int viewModelStatsGetValueImprovementStringRes = 0;
        MonthlyStatsViewData viewModelStatsGetValue = null;
        MonthlyStatsViewActivity viewModelStatsGetValueActivity = null;
        String viewModelStatsGetValueMonthlyScore = null;
        int viewModelStatsGetValueActivityComponentVisibility = 0;
        String viewModelStatsActivityComparisonText = null;
        Integer viewModelStatsGetValueImprovementValue = null;
        int viewModelStatsGetValueTotalChallenges = 0;
        int viewModelStatsActivityTripsCount = 0;
        int viewModelStatsGetValueTotalRecordedTrips = 0;
        boolean viewModelIsRefreshingGetValue2 = false;
        Spanned scoreTextAndroidStringMonthlyStatsActivityTextPatternViewModelStatsActivityComparisonTextViewModelStatsActivityPercents = null;
        int viewModelStatsGetValueDrivingFactorComponentVisibility = 0;
        int viewModelStatsGetValueStarsCount = 0;
        DrivingScores viewModelStatsGetValueDrivingFactorsScores = null;
        int viewModelStatsActivityPercents = 0;
        int viewModelStatsScoreComponentVisibility = 0;
        int viewModelStatsGetValueBadgesComponentVisibility = 0;
        int viewModelStatsGetValueImprovementDrawableRes = 0;
        int viewModelStatsPerksComponentVisibility = 0;
        int viewModelStatsGetValueTotalDistractedFreeTrips = 0;
        int viewModelStatsActivityLeaderBoardPosition = 0;
        int viewModelStatsActivityDistance = 0;

        // 0x3f is all six bits; values are read only when one of them is set, grouped by the same
        // masks used when applying to views below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleGetValue = viewModel.getMonthTitle();
                    }
                    // Called even when the LiveData is null, which drops any observer from a
                    // previous model, so an old title can no longer mark this binding dirty.
                    // LiveData registrations deliver changes only while a lifecycle owner is set
                    // on the binding.
                    updateLiveDataRegistration(INDEX_VIEWMODEL_TITLE, viewModelTitleGetValue);


                    if (viewModelTitleGetValue != null) {
                        // read viewModel.title.getValue()
                        viewModelTitle = viewModelTitleGetValue.getValue();
                    }
            }
            // Listeners are plain getters, not LiveData, so they are reread only when the model
            // itself is replaced (0x10) or on a full invalidate (0x20).
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                        // read viewModel.eventClickListener
                        viewModelEventClickListener = viewModel.getEventClickListener();
                        // read viewModel.retryClickListener
                        viewModelRetryClickListener = viewModel.getRetryClickListener();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiState
                        viewModelUiState = viewModel.getUiState();
                    }
                    // Same registration rule as the title: a null uiState clears the observer at
                    // index 1.
                    updateLiveDataRegistration(INDEX_VIEWMODEL_UISTATE, viewModelUiState);


                    if (viewModelUiState != null) {
                        // read viewModel.uiState.getValue()
                        viewModelUiStateGetValue = viewModelUiState.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelIsRefreshing = viewModel.getLoadingState();
                    }
                    // Registered at index 2 even when null, which drops the observer left by a
                    // previous model. safeUnbox below turns a null Boolean into false, so the
                    // spinner stops when loadingState is missing or has no value yet.
                    updateLiveDataRegistration(INDEX_VIEWMODEL_LOADINGSTATE, viewModelIsRefreshing);


                    if (viewModelIsRefreshing != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelIsRefreshingGetValue = viewModelIsRefreshing.getValue();
                    }


                    // read viewModel.loadingState.getValue().booleanValue()
                    viewModelIsRefreshingGetValue2 = ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uiStateData
                        viewModelStats = viewModel.getUiStateData();
                    }
                    // Registered at index 3; later changes to this LiveData set bit 0x8 through
                    // onChangeStats.
                    updateLiveDataRegistration(INDEX_VIEWMODEL_UISTATEDATA, viewModelStats);


                    if (viewModelStats != null) {
                        // read viewModel.uiStateData.getValue()
                        viewModelStatsGetValue = viewModelStats.getValue();
                    }
                    // With no stats value, every field below keeps its default. Visibilities of 0
                    // equal View.VISIBLE, so sections stay shown while counters read 0 and texts
                    // are cleared.
                    if (viewModelStatsGetValue != null) {
                        // read viewModel.uiStateData.getValue().getScoreComponentVisibility()
                        viewModelStatsScoreComponentVisibility = viewModelStatsGetValue.getScoreComponentVisibility();
                        // read viewModel.uiStateData.getValue().getMonthlyScore()
                        viewModelStatsGetValueMonthlyScore = viewModelStatsGetValue.getMonthlyScore();
                        // read viewModel.uiStateData.getValue().getImprovementValue()
                        viewModelStatsGetValueImprovementValue = viewModelStatsGetValue.getImprovementValue();
                        // read viewModel.uiStateData.getValue().getTotalChallenges()
                        viewModelStatsGetValueTotalChallenges = viewModelStatsGetValue.getTotalChallenges();
                        // read viewModel.uiStateData.getValue().getTotalRecordedTrips()
                        viewModelStatsGetValueTotalRecordedTrips = viewModelStatsGetValue.getTotalRecordedTrips();
                        // read viewModel.uiStateData.getValue().getImprovementDrawableRes()
                        viewModelStatsGetValueImprovementDrawableRes = viewModelStatsGetValue.getImprovementDrawableRes();
                        // read viewModel.uiStateData.getValue().getImprovementStringRes()
                        viewModelStatsGetValueImprovementStringRes = viewModelStatsGetValue.getImprovementStringRes();
                        // read viewModel.uiStateData.getValue().getDrivingFactorsScores()
                        viewModelStatsGetValueDrivingFactorsScores = viewModelStatsGetValue.getDrivingFactorsScores();
                        // read viewModel.uiStateData.getValue().getStarsCount()
                        viewModelStatsGetValueStarsCount = viewModelStatsGetValue.getStarsCount();
                        // read viewModel.uiStateData.getValue().getActivityComponentVisibility()
                        viewModelStatsGetValueActivityComponentVisibility = viewModelStatsGetValue.getActivityComponentVisibility();
                        // read viewModel.uiStateData.getValue().getPerksComponentVisibility()
                        viewModelStatsPerksComponentVisibility = viewModelStatsGetValue.getPerksComponentVisibility();
                        // read viewModel.uiStateData.getValue().getTotalDistractedFreeTrips()
                        viewModelStatsGetValueTotalDistractedFreeTrips = viewModelStatsGetValue.getTotalDistractedFreeTrips();
                        // read viewModel.uiStateData.getValue().getDrivingFactorComponentVisibility()
                        viewModelStatsGetValueDrivingFactorComponentVisibility = viewModelStatsGetValue.getDrivingFactorComponentVisibility();
                        // read viewModel.uiStateData.getValue().getBadgesComponentVisibility()
                        viewModelStatsGetValueBadgesComponentVisibility = viewModelStatsGetValue.getBadgesComponentVisibility();
                        // read viewModel.uiStateData.getValue().getActivity()
                        viewModelStatsGetValueActivity = viewModelStatsGetValue.getActivity();
                    }
                    // Activity is read only from a non-null stats value; when it is absent,
                    // distance, rank, trips and percents stay 0 and the comparison text stays
                    // null.
                    if (viewModelStatsGetValueActivity != null) {
                        // read viewModel.uiStateData.getValue().getActivity().getPercents()
                        viewModelStatsActivityPercents = viewModelStatsGetValueActivity.getPercents();
                        // read viewModel.uiStateData.getValue().getActivity().getComparisonText()
                        viewModelStatsActivityComparisonText = viewModelStatsGetValueActivity.getComparisonText();
                        // read viewModel.uiStateData.getValue().getActivity().getTripsCount()
                        viewModelStatsActivityTripsCount = viewModelStatsGetValueActivity.getTripsCount();
                        // read viewModel.uiStateData.getValue().getActivity().getLeaderBoardPosition()
                        viewModelStatsActivityLeaderBoardPosition = viewModelStatsGetValueActivity.getLeaderBoardPosition();
                        // read viewModel.uiStateData.getValue().getActivity().getDistance()
                        viewModelStatsActivityDistance = viewModelStatsGetValueActivity.getDistance();
                    }


                    // activity text from the pattern, filled with the comparison text and the percents
                    scoreTextAndroidStringMonthlyStatsActivityTextPatternViewModelStatsActivityComparisonTextViewModelStatsActivityPercents = Html.fromHtml(this.scoreText.getResources().getString(R.string.monthly_stats_activity_text_pattern, viewModelStatsActivityComparisonText, Integer.valueOf(viewModelStatsActivityPercents)));
            }
        }
        // Example: a uiStateData update sets 0x8. 0x8 & 0x38 is nonzero, so this block runs, while
        // 0x8 & 0x31, 0x34 and 0x32 are 0, leaving the title, refresh indicator and state display
        // untouched.
        if ((dirtyFlags & 0x38L) != 0) {
            // Each component visibility goes straight to setVisibility, so the view model must
            // supply View visibility constants.
            this.container.setVisibility(viewModelStatsGetValueActivityComponentVisibility);
            // The text comes from the pattern resource through Html.fromHtml, so markup in the
            // pattern renders as spans; it is rebuilt on every stats change, even when the
            // activity is absent.
            TextViewBindingAdapter.setText(this.scoreText, scoreTextAndroidStringMonthlyStatsActivityTextPatternViewModelStatsActivityComparisonTextViewModelStatsActivityPercents);
            this.summaryContainer.setVisibility(viewModelStatsGetValueBadgesComponentVisibility);
            this.communityItemTop.setStatValue(viewModelStatsGetValueTotalChallenges);
            this.communityItemMiddle.setStatValue(viewModelStatsGetValueTotalDistractedFreeTrips);
            this.communityItemBottom.setStatValue(viewModelStatsGetValueTotalRecordedTrips);
            this.drivingFactors.setVisibility(viewModelStatsGetValueDrivingFactorComponentVisibility);
            this.drivingFactors.setScores(viewModelStatsGetValueDrivingFactorsScores);
            ViewBindingAdapters.setImageDrawableResId(this.icon, viewModelStatsGetValueImprovementDrawableRes);
            this.listContainer.setVisibility(viewModelStatsPerksComponentVisibility);
            this.statsLayout.setVisibility(viewModelStatsScoreComponentVisibility);
            // The improvement text takes a string resource id plus a nullable Integer, both handed
            // to ViewBindingAdapters.setImprovementValue.
            ViewBindingAdapters.setImprovementValue(this.valueText, viewModelStatsGetValueImprovementStringRes, viewModelStatsGetValueImprovementValue);
            TextViewBindingAdapter.setText(this.labelText, viewModelStatsGetValueMonthlyScore);
            this.ratingBar.setRating(viewModelStatsGetValueStarsCount);
            this.monthStatView.setDistance(viewModelStatsActivityDistance);
            this.monthStatView.setLeaderboardRank(viewModelStatsActivityLeaderBoardPosition);
            this.monthStatView.setTripsCount(viewModelStatsActivityTripsCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.collapsingToolbar.setTitle(viewModelTitle);
        }
        // Only a full invalidate reaches this block, so the icons and descriptions of the three
        // community rows are set once and not refreshed when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.communityItemTop.setIcon(AppCompatResources.getDrawable(this.communityItemTop.getContext(), R.drawable.ic_community_challenges));
            this.communityItemTop.setStatDescription(this.communityItemTop.getResources().getString(R.string.monthly_stats_community_challenges_completed));
            this.communityItemMiddle.setIcon(AppCompatResources.getDrawable(this.communityItemMiddle.getContext(), R.drawable.ic_community_distraction_free_trips));
            this.communityItemMiddle.setStatDescription(this.communityItemMiddle.getResources().getString(R.string.monthly_stats_community_distracted_free_trips));
            this.communityItemBottom.setIcon(AppCompatResources.getDrawable(this.communityItemBottom.getContext(), R.drawable.ic_community_trips));
            this.communityItemBottom.setStatDescription(this.communityItemBottom.getResources().getString(R.string.monthly_stats_community_trips_recorded));
            this.toolbar.setNavigationIconState(1);
        }
        // Reapplied with null when the model is cleared, which removes the previous listeners from
        // these views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionIcon.setOnClickListener(viewModelEventClickListener);
            this.refreshLayout.setOnRefreshListener(viewModelRefreshListener);
            this.toolbar.setNavigationOnClickListener(viewModelRetryClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshingGetValue2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null UiState is passed through as is when uiState is absent or has no value.
            this.stateDisplay.setUiState(viewModelUiStateGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.uiState
        flag 2 (0x4L): viewModel.loadingState
        flag 3 (0x8L): viewModel.uiStateData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
