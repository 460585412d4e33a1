/*
 * Declares how one month's stats and the list of months are loaded as LiveData of Resource, each
 * tied to a RefreshTrigger, and two calls that drop cached data.
 */
package app.monthlystats

import androidx.lifecycle.LiveData
import app.glide.Resource
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStats
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsMonth
import app.state2.RefreshTrigger

interface MonthlyStatsRepository {
    fun getMonthlyStats(month: Int, year: Int, refreshTrigger: RefreshTrigger): LiveData<Resource<MonthlyStats>>
    fun getMonthlyStatsMonths(refreshTrigger: RefreshTrigger): LiveData<Resource<List<MonthlyStatsMonth>>>

    fun clear()
    fun clearMonthsCache()
}
