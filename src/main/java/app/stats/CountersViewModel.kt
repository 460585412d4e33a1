/*
 * View model that exposes three nullable counters from DashboardMonthlyStats as LiveData.
 */
package app.stats

import androidx.lifecycle.MutableLiveData
import app.dashboard2.DashboardMonthlyStats
import app.viewmodel.ObservableViewModel
import javax.inject.Inject

class CountersViewModel @Inject constructor() : ObservableViewModel() {
    val firstValue = MutableLiveData<Int?>()
    val secondValue = MutableLiveData<Int?>()
    val thirdValue = MutableLiveData<Int?>()

    /**
     * A null stats object sets all three values to null. Assigning .value requires the main
     * thread.
     */
    fun updateValues(dashboardMonthlyStats: DashboardMonthlyStats?) {
        firstValue.value = dashboardMonthlyStats?.totalTrips
        secondValue.value = dashboardMonthlyStats?.totalDistance
        thirdValue.value = dashboardMonthlyStats?.leaderboardPosition
    }
}
