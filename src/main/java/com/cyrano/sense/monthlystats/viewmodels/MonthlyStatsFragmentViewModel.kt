/*
 * Turns a selected month and year into display data for the monthly stats screen. setMonthAndYear
 * stores the pair in monthAndYearData, which feeds both monthTitle and uiStateData, and then calls
 * refresh without force; a swipe calls it with force. uiStateData switchMaps each pair to
 * loadStats, which requests that month's stats from the repository with the shared refreshTrigger.
 * It maps every emitted resource into MonthlyStatsViewData. As side effects, it updates
 * loadingState and hands the resource to uiStateModel. Missing fields become zeros, empty strings,
 * null values or GONE visibilities instead of failing.
 */
package com.cyrano.sense.monthlystats.viewmodels

import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.cyrano.sense.model.MonthAndYear
import com.services.onlia.sense.R
import app.constants.LiveEvent
import monthlystats.DrivingScores
import monthlystats.MonthlyStatsViewActivity
import monthlystats.MonthlyStatsViewData
import app.stats.model.MonthlyStatsBadgeItem
import app.stats.model.MonthlyStatsTotalItem
import app.stats.model.PerkItem
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.absoluteValue
import app.viewstate.UiState
import app.monthlystats.MonthlyStatsRepository
import app.ui.DialogController
import app.time.TimeFormatter
import app.glide.QualityLevels
import app.glide.ResourceStatus.LOADING
import app.state2.RefreshTrigger
import uistate.UiStateModel

class MonthlyStatsFragmentViewModel(
    private val monthlyStatsRepository: MonthlyStatsRepository,
    private val uiStateModel: UiStateModel,
    private val dateTimeHelper: TimeFormatter
) : ViewModel(), LifecycleObserver {

    /**
     * The DialogController is only built on the first read of statsController, which happens in
     * retry.
     */
    private val statsControllerLazy = lazy { DialogController() }
    /**
     * Posts the current month and year when eventClickListener fires.
     */
    val monthYearEvent = LiveEvent<MonthAndYear>()
    val uiState: LiveData<UiState> get() = uiStateModel.getUiState()

    /**
     * Holds no value until setMonthAndYear is called, so both derived LiveData stay silent until
     * then.
     */
    private val monthAndYearData = MutableLiveData<MonthAndYear>()

    private val disposables = CompositeDisposable()

    /**
     * Starts false and is rewritten on each emission mapped in loadStats.
     */
    private val loadingStateData = MutableLiveData(false)
    val loadingState: LiveData<Boolean> get() = loadingStateData

    /**
     * One instance is passed to every repository request made by loadStats and is set by refresh.
     */
    private val refreshTrigger = RefreshTrigger()

    val refreshListener = OnRefreshListener { refreshOnSwipe() }
    /**
     * The clicked view is ignored; retry only shows the dialog.
     */
    val retryClickListener = OnClickListener { retry(it) }
    val eventClickListener = OnClickListener { fireMonthYearEvent(it) }
    val statsController: DialogController get() = statsControllerLazy.value

    // A new mapped LiveData is created on every access.
    val monthTitle: LiveData<String> get() = monthAndYearData.map { monthAndYear ->
        monthAndYear?.let {
            // Only the month number is formatted; the year is not part of the title.
            dateTimeHelper.monthName(it.month)
        } ?: ""
    }

    /**
     * switchMap swaps in a fresh repository LiveData for each new month, so emissions for a
     * previously selected month stop reaching observers.
     */
    val uiStateData: LiveData<MonthlyStatsViewData> = monthAndYearData.switchMap { monthAndYear ->
        loadStats(monthAndYear)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Because the value is set before refresh(false), switchMap can already have requested the new
     * month when the trigger is set, provided uiStateData is observed.
     */
    fun setMonthAndYear(monthAndYear: MonthAndYear) {
        monthAndYearData.value = monthAndYear
        refresh(false)
    }

    private fun loadStats(monthAndYear: MonthAndYear): LiveData<MonthlyStatsViewData> {
        val trigger = refreshTrigger
        val monthlyStatsLiveData = monthlyStatsRepository.getMonthlyStats(monthAndYear.month, monthAndYear.year, trigger)
        return monthlyStatsLiveData.map { resource ->

            val monthlyStats = resource.data
            val resourceStatus = resource.status
            // A LOADING resource that still carries cached stats gives true, for example during a
            // refresh. LOADING with no data gives false, as does any other status.
            loadingStateData.value = resourceStatus == LOADING && monthlyStats != null

            // Runs on every emission, including loading and error ones, before any field is read.
            uiStateModel.handleResource(resource)

            val monthlyScore: Int? = monthlyStats?.score
            // Visibility depends on the score alone; the score text and stars below fall back
            // separately.
            val scoreComponentVisibility = if (monthlyStats?.score != null) VISIBLE else GONE

            // Driving factors data
            val drivingFactorComponentVisibility = if (monthlyStats?.accelerationScore != null) VISIBLE else GONE
            // Only accelerationScore decides whether the driving factors show. Any other factor
            // that is missing is displayed as 0.
            val accelerationScore = monthlyStats?.accelerationScore ?: 0
            val brakingScore = monthlyStats?.brakingScore ?: 0
            val corneringScore = monthlyStats?.corneringScore ?: 0
            val speedingScore = monthlyStats?.speedingScore ?: 0
            val focusScore = monthlyStats?.focusScore ?: 0
            val contextualScore = monthlyStats?.contextualScore ?: 0

            val drivingFactorData = DrivingScores(
                accelerationScore,
                brakingScore,
                corneringScore,
                speedingScore,
                focusScore,
                contextualScore
            )

            // Bottom items
            val totalRecordedTrips = monthlyStats?.tripsRecorded ?: 0
            val totalDistractedFreeTrips = monthlyStats?.distractionFreeTripsCount ?: 0
            val totalChallenges = monthlyStats?.safeDrivingChallengesCount ?: 0

            // Badges
            val badgesComponentVisibility = if (monthlyStats?.badges.isNullOrEmpty()) GONE else View.VISIBLE
            // Badges worth 10 and 25 give two badge items and then a total item of "35". With no
            // badges, the list still holds a total of "0", but the section is GONE.
            val badgesItems = mutableListOf<Any>()
            var totalBadges = 0
            monthlyStats?.badges?.forEach { badge ->
                totalBadges += badge.points
                badgesItems.add(MonthlyStatsBadgeItem(badge.imageUrl, badge.tier, badge.name, "${badge.points}"))
            }
            badgesItems.add(MonthlyStatsTotalItem(R.string.badge_next_tier_points, "${totalBadges}"))

            // Perks
            val perksComponentVisibility = if (monthlyStats?.perks.isNullOrEmpty()) GONE else View.VISIBLE
            // Built like the badge list: each perk amount is summed, and a total item is always
            // appended last.
            val perksItems = mutableListOf<Any>()
            var totalPerks = 0
            monthlyStats?.perks?.forEach { perk ->
                totalPerks += perk.amount
                perksItems.add(PerkItem(perk.imageUrl, perk.name, "${perk.amount}"))
            }
            perksItems.add(MonthlyStatsTotalItem(R.string.monthly_stats_perk_amount, "$totalPerks"))

            // Activity
            val activityComponentVisibility = if (monthlyStats?.activity == null) GONE else VISIBLE
            // Copies the activity fields in this order, and is null when there is no activity.
            val activityData = monthlyStats?.activity?.run {
                MonthlyStatsViewActivity(
                    lastMonthComparison,
                    percentDistractionFree,
                    distance,
                    tripsCount,
                    leaderboardPosition
                )
            }

            val score = monthlyScore?.toString() ?: ""
            // With no score, stars fall back to 0 rather than calling toQualityLevel.
            val stars = monthlyScore?.let {
                QualityLevels.toQualityLevel(it)
            } ?: 0
            val improvementValue = monthlyStats?.improvement
            // With -7 this gives negative text, number 7 and ic_improvement_down. With 0 it gives
            // equal text, a null number and ic_undefined. With null it gives none text and
            // ic_undefined.
            val improvementStringRes = when {
                improvementValue == null -> R.string.monthly_stats_improvement_text_none
                improvementValue == 0 -> R.string.monthly_stats_improvement_text_equal
                improvementValue < 0 -> R.string.monthly_stats_improvement_text_negative
                else -> R.string.monthly_stats_improvement_text_positive
            }
            // absoluteValue on null stays null, and takeIf turns 0 into null, so only a nonzero
            // magnitude is shown.
            val improvement = improvementValue?.absoluteValue.takeIf { it != 0 }
            val improvementDrawable =
                if (improvementValue != null && improvementValue != 0) {
                    if (improvementValue < 0) R.drawable.ic_improvement_down
                    else R.drawable.ic_improvement_up
                }
                else R.drawable.ic_undefined

            MonthlyStatsViewData(
                score,
                stars,
                improvementStringRes,
                improvement,
                improvementDrawable,
                scoreComponentVisibility,
                drivingFactorData,
                drivingFactorComponentVisibility,
                totalRecordedTrips,
                totalDistractedFreeTrips,
                totalChallenges,
                badgesItems,
                badgesComponentVisibility,
                perksItems,
                perksComponentVisibility,
                activityComponentVisibility,
                activityData
            )
        }
    }

    /**
     * Both a new month selection and a swipe go through here; only the swipe passes true.
     */
    private fun refresh(isForceUpdate: Boolean) {
        refreshTrigger.setLoading(isForceUpdate)
    }

    private fun retry(view: View) {
        statsController.show()
    }

    private fun refreshOnSwipe() {
        refresh(true)
    }

    private fun fireMonthYearEvent(v: View) {
        // Posts nothing while no month has been set.
        monthAndYearData.value?.let(monthYearEvent::post)
    }
}
