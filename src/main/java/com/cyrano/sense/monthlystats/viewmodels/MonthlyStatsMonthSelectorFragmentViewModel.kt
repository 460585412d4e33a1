/*
 * Backs a month picker whose selected month drives the list it shows. selectMonth stores the month
 * and nudges the shared RefreshTrigger. A switchMap on the stored month then reloads the
 * repository's monthly stats and rebuilds the selector items with that month marked. Tapping
 * another month, pressing confirm or going back all post to one month-select event stream. No
 * items are emitted until selectMonth has been called at least once.
 */
package com.cyrano.sense.monthlystats.viewmodels

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsMonth
import com.cyrano.sense.model.MonthAndYear
import app.glide.QualityLevels
import app.glide.Resource
import app.glide.ResourceStatus
import app.constants.LiveEvent
import io.reactivex.disposables.CompositeDisposable
import app.stats.model.MonthlyStatsMonthSelectorItem
import app.model.listener.MonthAndYearListener
import app.state2.RefreshTrigger
import app.monthlystats.MonthlyStatsRepository
import app.viewstate.UiState
import uistate.UiStateModel

class MonthlyStatsMonthSelectorFragmentViewModel(
    private val monthlyStatsRepository: MonthlyStatsRepository,
    private val uiStateModel: UiStateModel
) : ViewModel(), LifecycleObserver {

    /**
     * One event stream shared by the item listener and by onConfirmClicked, so observers see a
     * chosen month the same way whichever route picked it.
     */
    private val monthSelectEvents = LiveEvent<MonthAndYear>()

    private val onRefreshListener =
        SwipeRefreshLayout.OnRefreshListener { onRefreshRequested() }

    private val confirmClickListener = View.OnClickListener { onConfirmClicked() }

    /**
     * Attached only to items that are not the current selection, so tapping the selected month
     * never posts through here.
     */
    private val monthSelectedListener = object : MonthAndYearListener {
        override fun onMonthAndYearSelected(monthAndYear: MonthAndYear) {
            monthSelectEvents.post(monthAndYear)
        }
    }

    val uiState: LiveData<UiState> get() = uiStateModel.getUiState()

    /**
     * Set only by selectMonth; it is both the switchMap source and the month that confirm or back
     * reports.
     */
    private val selectedMonthAndYear = MutableLiveData<MonthAndYear>()

    private val monthItems: LiveData<List<Any>>
    private val disposables = CompositeDisposable()
    private val loading = MutableLiveData(false)
    private val dataRefresher = RefreshTrigger()

    init {
        // Each new month replaces the previous repository source. Every source gets the same
        // dataRefresher, so later refresh calls reach the current one.
        monthItems = selectedMonthAndYear.switchMap { loadMonthItems(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The value is set before refreshing so that the switchMap has already moved to the new
     * month's source. The refresh is not forced. Writing .value requires the main thread.
     */
    fun selectMonth(monthAndYear: MonthAndYear) {
        selectedMonthAndYear.value = monthAndYear
        refresh(false)
    }

    private fun loadMonthItems(selectedMonthAndYear: MonthAndYear): LiveData<List<Any>> =
        monthlyStatsRepository.getMonthlyStatsMonths(dataRefresher).map { resource ->
            buildMonthItems(selectedMonthAndYear, resource)
        }

    private fun buildMonthItems(
        selectedMonthAndYear: MonthAndYear,
        resource: Resource<List<MonthlyStatsMonth>>
    ): List<Any> {
        val months = resource.data

        val status = resource.status

        // Null data counts as empty, the same as an empty list.
        val empty = (months?.isEmpty() ?: true)

        // True only while reloading over existing data. For example, LOADING with null data gives
        // false.
        loading.value = status === ResourceStatus.LOADING && !empty

        uiStateModel.updateFromResource(resource, { empty })

        val items = mutableListOf<MonthlyStatsMonthSelectorItem>()

        months?.forEach { currentMonth ->
            val monthAndYear = MonthAndYear(month = currentMonth.month, year = currentMonth.year)

            val selected = selectedMonthAndYear == monthAndYear

            // The selected month gets a null listener, so it does not respond to taps.
            val monthSelectedListener = if (selected) {
                null
            } else {
                monthSelectedListener
            }

            val item = MonthlyStatsMonthSelectorItem(
                listener = monthSelectedListener,
                monthAndYear = monthAndYear,
                score = currentMonth.score,
                rank = currentMonth.rank,
                stars = currentMonth.score?.let { score ->
                    QualityLevels.toQualityLevel(score)
                },
                selected = selected
            )

            items += item
        }

        // Items end up in the reverse of the repository's order.
        items.reverse()

        // When data is null or empty, a single selected placeholder for the current month keeps
        // the list from being blank.
        if (items.isEmpty()) {
            items += MonthlyStatsMonthSelectorItem(
                monthAndYear = selectedMonthAndYear,
                selected = true
            )
        }

        return items.toList()
    }

    private fun onConfirmClicked() {
        // Posts nothing if no month has been selected yet.
        selectedMonthAndYear.value?.also { selectedMonthAndYear ->
            monthSelectEvents.post(selectedMonthAndYear)
        }
    }

    /**
     * Always reports the back press as handled, after emitting the current month just as confirm
     * does.
     */
    fun onBackPressed(): Boolean {
        onConfirmClicked()
        return true
    }

    fun getMonthItems(): LiveData<List<Any>> = monthItems

    fun getConfirmClickListener(): View.OnClickListener = confirmClickListener

    fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener =
        onRefreshListener

    /**
     * Called with false from selectMonth and with true from a swipe-to-refresh.
     */
    private fun refresh(forceRefresh: Boolean) {
        dataRefresher.setLoading(forceRefresh)
    }

    private fun onRefreshRequested() {
        refresh(forceRefresh = true)
    }

    fun getMonthSelectEvents(): LiveEvent<MonthAndYear> = monthSelectEvents

    fun getLoading(): LiveData<Boolean> =
        loading
}
