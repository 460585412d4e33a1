/*
 * Fetches current standings and past results from the backend manager and exposes each as LiveData
 * of Resource states. Both getters hang their fetch on the shared refresh trigger through
 * switchMap, so nothing is fetched until refresh sets the trigger. After that, each observed
 * stream re-fetches into its own holder. refresh allows one trigger per 15 minutes unless forced.
 * Each fetch posts loading with the previous data, then either success with a freshly mapped model
 * or error that keeps the previous data.
 */
package leaderboard3

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import app.glide.Resource
import app.time.TimeFormatter

import com.cyrano.sense.data.model.network.exceptions.leaderboard.GetLeaderboardException
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardCurrent
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardDriver
import com.cyrano.sense.datarepository.model.leaderboard.LeaderboardResults
import com.cyrano.sense.datarepository.remote.manager.LeaderboardBackendManager

import timber.log.Timber

import java.util.concurrent.TimeUnit

class LeaderboardRepositoryImpl(
    private val backendManager: LeaderboardBackendManager,
    private val dateTimeHelper: TimeFormatter
) : LeaderboardRepository {
    companion object {
        /**
         * 15 minutes, i.e. 900,000 ms, between unforced refreshes.
         */
        private val refreshIntervalMillis = TimeUnit.MINUTES.toMillis(15)
    }

    /**
     * Holds no value at start, so the switchMap in both getters does not run until refresh first
     * sets it.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * Zero at start, so the first unforced refresh is due whenever now() is more than 15 minutes
     * past zero.
     */
    private var lastRefreshMillis: Long = 0

    @SuppressLint("RxLeakedSubscription")
    override fun getLeaderboardCurrent(leaderboardId: String?): LiveData<Resource<LeaderboardCurrent>> {
        // Created per call, so separate callers get separate holders; the switchMap keeps
        // returning this same holder, so the last Resource survives across refreshes.
        val leaderboardCurrentLiveData = MutableLiveData<Resource<LeaderboardCurrent>>()
        // Every refresh trigger re-fetches into the same LiveData for this caller
        return refreshTrigger.switchMap {
            fetchCurrentLeaderboard(leaderboardCurrentLiveData, leaderboardId, it)
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getLeaderboardResults(leaderboardId: String?): LiveData<Resource<LeaderboardResults>> {
        val leaderboardResultsLiveData = MutableLiveData<Resource<LeaderboardResults>>()
        return refreshTrigger.switchMap {
            fetchResultsLeaderboard(leaderboardResultsLiveData, leaderboardId, it)
        }
    }

    override fun refresh(force: Boolean) {
        if (force || isRefreshDue()) {
            // setValue requires the main thread; the time is stored only when a trigger actually
            // fires, so throttled calls do not push the window back.
            refreshTrigger.value = Unit
            lastRefreshMillis = dateTimeHelper.now().millis
        }
    }

    private fun fetchCurrentLeaderboard(
        leaderboardCurrentLiveData: MutableLiveData<Resource<LeaderboardCurrent>>,
        leaderboardId: String?,
        @Suppress("UNUSED_PARAMETER") forceRefresh: Unit
    ): LiveData<Resource<LeaderboardCurrent>> {
        // postValue works from any thread, unlike setValue, so the same call style is usable
        // inside the subscribe callbacks; previous data rides along so observers can keep showing
        // it.
        leaderboardCurrentLiveData.postValue(Resource.loading(leaderboardCurrentLiveData.value?.data))

        backendManager.getLeaderboardCurrent(leaderboardId)
            .subscribe({ token ->
                val response = token.response
                // A delivered response with a bad status becomes an error state carrying the
                // backend message, not a success.
                if (!response.isStatusOk()) {
                    val error = GetLeaderboardException(response.errorMessage)
                    leaderboardCurrentLiveData.postValue(Resource.error(error, leaderboardCurrentLiveData.value?.data))
                    return@subscribe
                }

                val result = LeaderboardCurrent(
                    response.groupName,
                    response.position,
                    response.score,
                    response.nextCalculation,
                    response.participantsCount,
                    response.topPositions.map {
                        LeaderboardDriver(it.position, it.score, it.name, it.avatarUrl)
                    },
                    response.positions.map {
                        LeaderboardDriver(it.position, it.score, it.name, it.avatarUrl)
                    },
                    token.token
                )
                leaderboardCurrentLiveData.postValue(Resource.success(result))
            }, {
                // Stream failures are logged and surfaced as error states with the last known
                // data, like the status error path.
                Timber.w(it)
                leaderboardCurrentLiveData.postValue(Resource.error(it, leaderboardCurrentLiveData.value?.data))
            })

        return leaderboardCurrentLiveData
    }

    private fun fetchResultsLeaderboard(
        leaderboardResultsLiveData: MutableLiveData<Resource<LeaderboardResults>>,
        leaderboardId: String?,
        @Suppress("UNUSED_PARAMETER") forceRefresh: Unit
    ): LiveData<Resource<LeaderboardResults>> {
        leaderboardResultsLiveData.postValue(Resource.loading(leaderboardResultsLiveData.value?.data))

        backendManager.getLeaderboardResults(leaderboardId)
            .subscribe({ token ->
                val response = token.response
                if (!response.isStatusOk()) {
                    val error = GetLeaderboardException(response.errorMessage)
                    leaderboardResultsLiveData.postValue(Resource.error(error, leaderboardResultsLiveData.value?.data))
                    return@subscribe
                }

                val result = LeaderboardResults(
                    response.position,
                    response.score,
                    response.month,
                    response.participantsCount,
                    response.finalizing,
                    response.topPositions.map {
                        LeaderboardDriver(
                            it.position,
                            it.score,
                            it.name ?: "",
                            it.avatarUrl
                        )
                    },
                    token.token
                )
                leaderboardResultsLiveData.postValue(Resource.success(result))
            }, {
                Timber.w(it)
                leaderboardResultsLiveData.postValue(Resource.error(it, leaderboardResultsLiveData.value?.data))
            })

        return leaderboardResultsLiveData
    }

    /**
     * Strictly greater: with the last refresh at 1,000,000 ms, now at 1,900,000 is not due but
     * 1,900,001 is.
     */
    private fun isRefreshDue() = dateTimeHelper.now().millis - lastRefreshMillis > refreshIntervalMillis

}
