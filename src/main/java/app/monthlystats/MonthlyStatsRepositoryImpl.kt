/*
 * Fetches monthly stats and the list of months from the backend, maps the responses to model
 * objects and publishes them as loading, success or error Resources through LiveData. Each public
 * getter creates one MutableLiveData and reloads into it whenever the refresh trigger emits. The
 * emitted Boolean decides whether caches are bypassed. Past months go into an LRU cache, the
 * current month only into currentStats, and the month list into monthsCache. Every load keeps the
 * last data visible while loading and on error.
 */
package app.monthlystats

import android.annotation.SuppressLint
import androidx.collection.LruCache
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.glide.Resource
import app.time.TimeFormatter
import com.cyrano.sense.data.model.network.exceptions.monthlystats.GetMonthlyStatsException
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStats
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsActivity
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsBadge
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsMonth
import com.cyrano.sense.datarepository.model.monthlystats.MonthlyStatsPerk
import com.cyrano.sense.datarepository.remote.manager.MonthlyStatsBackendManager
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatActivity
import com.cyrano.sense.model.MonthAndYear
import app.state2.RefreshTrigger
import timber.log.Timber

@StabilityInferred(parameters = 0)
class MonthlyStatsRepositoryImpl(
    private val backend: MonthlyStatsBackendManager,
    private val dateTimeHelper: TimeFormatter
) : MonthlyStatsRepository {
    /**
     * Holds at most 24 past months keyed by month and year, and evicts the least recently used
     * entry.
     */
    private val statsCache = LruCache<MonthAndYear, MonthlyStats>(2 * 12)
    // Stats of the current month are kept here instead of in statsCache.
    private var currentStats: MonthlyStats? = null
    private var monthsCache: List<MonthlyStatsMonth>? = null

    private fun loadMonthlyStats(
        month: Int,
        year: Int,
        monthlyStats: MutableLiveData<Resource<MonthlyStats>>,
        forcedRefresh: Boolean
    ): LiveData<Resource<MonthlyStats>> {
        // The current month is worked out again on every load, so which month counts as current
        // changes once the clock passes a month boundary.
        val currentDate = dateTimeHelper.now()
        val currentMonthAndYear = MonthAndYear(currentDate.monthOfYear, currentDate.year)
        val requestedMonthAndYear = MonthAndYear(month, year)
        val cachedStats = statsCache[requestedMonthAndYear]
        // Falls back to currentStats only when this LiveData has no data yet, the request is for
        // the current month and currentStats has that month. For example, a new screen asking for
        // the current month then shows the last fetched stats while it loads. In every other case
        // the LiveData's own last data is kept.
        val previousData = if ((monthlyStats.value?.data) == null && (requestedMonthAndYear) == currentMonthAndYear && currentStats != null && requestedMonthAndYear.month == currentStats?.month) {
            currentStats
        } else {
            monthlyStats.value?.data
        }
        // Both calls use postValue, so on a cache hit observers may receive only the success
        // value, because a later post before the main thread runs replaces an earlier one.
        monthlyStats.postValue(Resource.factory.loading(previousData))
        // Only past months are ever found here, so the current month always goes to the backend. A
        // forced refresh skips the cache but still shows the cached data's predecessor while
        // loading.
        if (cachedStats != null) {
            if (!forcedRefresh) {
                monthlyStats.postValue(Resource.factory.success(cachedStats))
                return monthlyStats
            }
        }

        // The disposable is not kept, and results are published with postValue, so the callbacks
        // may run on any thread.
        backend.getMonthlyStats(month, year).subscribe({ response ->
            if (!response.isStatusOk) {
                val error = GetMonthlyStatsException(response.errorMessage)
                // A response that is not OK becomes an error that still carries the data last
                // shown.
                monthlyStats.postValue(Resource.factory.error(error, monthlyStats.value?.data))
            } else {
                val stats = MonthlyStats(
                    year = response.year,
                    month = response.month,
                    score = response.score,
                    rank = response.rank,
                    improvement = response.improvements,
                    accelerationScore = response.accelerationScore,
                    brakingScore = response.brakingScore,
                    contextualScore = response.contextualScore,
                    corneringScore = response.corneringScore,
                    speedingScore = response.speedingScore,
                    focusScore = response.distractedDrivingScore,
                    tripsRecorded = response.tripsRecorded,
                    safeDrivingChallengesCount = response.safeDrivingChallengesCount,
                    distractionFreeTripsCount = response.distractionFreeTripsCount,
                    badges = response.badges?.map {
                        MonthlyStatsBadge(
                            id = it.id,
                            name = it.name,
                            imageUrl = it.imageUrl,
                            tier = it.tier,
                            points = it.points,
                        )
                    },
                    perks = response.perks?.map {
                        MonthlyStatsPerk(
                            id = it.id,
                            name = it.name,
                            imageUrl = it.imageUrl,
                            amount = it.amount,
                        )
                    },
                    activity = response.activity?.toActivity(),
                )

                // A month still in progress never enters the LRU cache, so its changing stats are
                // always fetched again rather than served from the cache.
                if (requestedMonthAndYear != currentMonthAndYear) {
                    statsCache.put(requestedMonthAndYear, stats)
                } else {
                    currentStats = stats
                }

                monthlyStats.postValue(Resource.factory.success(stats))
            }
        }, { error ->
            Timber.w(error)
            monthlyStats.postValue(Resource.factory.error(error, monthlyStats.value?.data))
        })

        return monthlyStats
    }

    /**
     * Follows the same loading, cache and error steps as loadMonthlyStats, but with a single
     * cached list.
     */
    private fun loadMonthsList(
        monthsData: MutableLiveData<Resource<List<MonthlyStatsMonth>>>,
        forcedRefresh: Boolean
    ): LiveData<Resource<List<MonthlyStatsMonth>>> {
        val previousData = monthsData.value?.data
        monthsData.postValue(Resource.factory.loading(previousData))

        monthsCache?.let {
            if (!forcedRefresh) {
                monthsData.postValue(Resource.factory.success(it))
                return monthsData
            }
        }

        backend.getMonthlyStatsMonthList().subscribe({ response ->
            if (!response.isStatusOk) {
                val error = GetMonthlyStatsException(response.errorMessage)
                monthsData.postValue(Resource.factory.error(error, monthsData.value?.data))
            } else {
                val monthsStatsList = response.items.map {
                    MonthlyStatsMonth(
                        year = it.year,
                        month = it.month,
                        score = it.score,
                        rank = it.rank,
                    )
                }

                // The cache is filled only after a successful response and stays until clear or
                // clearMonthsCache resets it.
                monthsCache = monthsStatsList

                monthsData.postValue(Resource.factory.success(monthsStatsList))
            }
        }, { error ->
            Timber.w(error)
            monthsData.postValue(Resource.factory.error(error, monthsData.value?.data))
        })

        return monthsData
    }

    /**
     * Copies the response's activity fields one by one into the model type.
     */
    private fun GetMonthlyStatActivity.toActivity(): MonthlyStatsActivity {
        return MonthlyStatsActivity(
            distance = this.distance,
            lastMonthComparison = this.lastMonthComparison,
            leaderboardPosition = this.leaderboardPosition,
            percentDistractionFree = this.percentDistractionFree,
            tripsCount = this.tripsCount,
        )
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getMonthlyStats(
        month: Int,
        year: Int,
        refreshTrigger: RefreshTrigger
    ): LiveData<Resource<MonthlyStats>> {
        // Created once per call, so each caller gets its own LiveData. Its previous value then
        // survives every reload that the trigger causes.
        val stats = MutableLiveData<Resource<MonthlyStats>>()
        // Each value from refreshTrigger.loading runs a new load into the same LiveData. The value
        // is passed on as forcedRefresh, where true skips the cache.
        return refreshTrigger.loading.switchMap {
            loadMonthlyStats(
                month = month,
                year = year,
                monthlyStats = stats,
                forcedRefresh = it,
            )
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getMonthlyStatsMonths(refreshTrigger: RefreshTrigger): LiveData<Resource<List<MonthlyStatsMonth>>> {
        val stats = MutableLiveData<Resource<List<MonthlyStatsMonth>>>()
        // Works like getMonthlyStats: each trigger value reloads the list into one LiveData
        // created per call.
        return refreshTrigger.loading.switchMap {
            loadMonthsList(
                monthsData = stats,
                forcedRefresh = it,
            )
        }
    }

    /**
     * Empties the month list and the past-month cache, and leaves currentStats as it is.
     */
    override fun clear() {
        clearMonthsCache()
        statsCache.evictAll()
    }

    override fun clearMonthsCache() {
        monthsCache = null
    }

    companion object
}
