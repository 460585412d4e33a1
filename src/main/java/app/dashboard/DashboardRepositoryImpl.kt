/*
 * Loads the dashboard by combining a badges request with a dashboard request, and keeps small
 * pieces of dashboard UI state in SharedPreferences. Callers observe getDashboard(), which fetches
 * only when requestRefresh() sets refreshTrigger. Each trigger starts a zipped fetch on the disk
 * executor and posts the result or error into one MutableLiveData. lastRefreshTime drives the
 * 15-minute debounce: it is set on an OK response and reset by invalidate().
 */
package app.dashboard

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.dashboard2.Dashboard
import app.glide.AppExecutors
import app.glide.Resource
import app.repository2.BadgeStore
import app.time.TimeFormatter
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.data.model.network.exceptions.dashboard.GetDashboardException
import com.cyrano.sense.datarepository.remote.badges.GetBadgesResponse
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager
import com.cyrano.sense.datarepository.remote.manager.DashboardBackendManager
import com.cyrano.sense.datarepository.remote.model.dashboard.GetDashboardResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeUtils
import timber.log.Timber

class DashboardRepositoryImpl(
    private val appExecutors: AppExecutors,
    private val badgesDatabaseManager: BadgeStore,
    private val badgesBackendManager: BadgesBackendManager,
    private val backendManager: DashboardBackendManager,
    private val sharedPreferences: SharedPreferences,
    private val dateTimeHelper: TimeFormatter
) : DashboardRepository {

    companion object {
        private val REFRESH_INTERVAL_MILLIS: Long = TimeUnit.MINUTES.toMillis(15)
        private val BATTERY_MODAL_INTERVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
        private const val BATTERY_OPTIMIZATION_MODAL_TIMESTAMP = "battery_optimization_modal_timestamp_preference_key"
        private const val LAST_SHOWN_MONTH_PREFERENCE_KEY = "last_shown_month_preference_key"
    }

    /**
     * Starts at 0, so the first requestRefresh() passes the debounce at any real clock time. It is
     * updated only on an OK dashboard response and reset by invalidate().
     */
    private var lastRefreshTime: Long = 0
    private val refreshTrigger = MutableLiveData<Unit>()
    private val disposables = CompositeDisposable()

    override fun requestRefresh(skipDebounce: Boolean) {
        // Only refresh if 15 minutes have passed, unless the debounce is skipped.
        if (skipDebounce || isRefreshDue()) {
            refreshTrigger.value = Unit
        }
    }

    /**
     * Removes every key in these preferences, so afterwards getLastShownMonth() returns -1 and
     * shouldShowBatteryModal() returns false. Badge deletion runs later on the disk executor.
     */
    override fun clearCache() {
        sharedPreferences.edit().clear().apply()
        disposables.clear()
        appExecutors.diskIO().execute {
            badgesDatabaseManager.clearBadges()
        }
    }

    override fun shouldShowBatteryModal(): Boolean {
        return if (sharedPreferences.contains(BATTERY_OPTIMIZATION_MODAL_TIMESTAMP)) {
            val lastSavedTime = sharedPreferences.getLong(BATTERY_OPTIMIZATION_MODAL_TIMESTAMP, 0)
            // Example: saved at 0 and now at 604,800,001 gives true, but at exactly 604,800,000 it
            // is still false. With no saved key, the modal is never shown.
            dateTimeHelper.now().millis - lastSavedTime > BATTERY_MODAL_INTERVAL_MILLIS
        } else {
            false
        }
    }

    @SuppressLint("RxLeakedSubscription")
    override fun getDashboard(): LiveData<Resource<Dashboard>?> {
        // Created once per getDashboard() call and returned for every trigger, so one observer
        // sees all fetch results on the same LiveData.
        val data = MutableLiveData<Resource<Dashboard>?>()
        return refreshTrigger.switchMap {
            // The fetch goes to the disk executor and the switchMap lambda returns at once.
            // Results arrive later through postValue, because the callbacks run off the main
            // thread.
            appExecutors.diskIO().execute {
                val badgesSingle = badgesBackendManager.getBadges()
                val dashboardSingle = backendManager.getDashboard()
                // zip emits only after both requests succeed. A failure of either request, or an
                // exception in the combining function, goes to the error handler below.
                disposables.add(Single.zip(badgesSingle, dashboardSingle,
                    BiFunction<GetBadgesResponse, GetDashboardResponse, Unit> { badgesResponse, dashboardResponse ->
                        if (dashboardResponse.isStatusOk) {
                            // Error statuses and failures leave this unchanged, so the debounce
                            // keeps counting from the last good load.
                            lastRefreshTime = DateTimeUtils.currentTimeMillis()

                            val badgeList = badgesResponse.badges
                                .filter { it.isEarned }

                            val badges2 = badgeList.map { Badge.createFromGet(it) }

                            data.postValue(
                                Resource.success(
                                    Dashboard.from(
                                        dashboardResponse,
                                        badges2
                                    )
                                )
                            )
                        } else {
                            // A non-OK status discards the badges and reports the server's message
                            // as a GetDashboardException with no data.
                            data.postValue(
                                Resource.error(
                                    GetDashboardException(
                                        dashboardResponse.errorMessage
                                    ),
                                    null
                                )
                            )
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        { // Unit result, nothing to handle.
                        },
                        { throwable ->
                            Timber.w(throwable)
                            // Request or mapping errors are logged as warnings and posted as an
                            // error Resource with no data.
                            data.postValue(
                                Resource.error(
                                    throwable,
                                    null
                                )
                            )
                        }
                    ))

            }

            data
        }
    }

    override fun saveBatteryModalTimestamp() {
        sharedPreferences.edit {
            putLong(BATTERY_OPTIMIZATION_MODAL_TIMESTAMP, dateTimeHelper.now().millis)
        }
    }

    /**
     * Example with the 900,000 ms window: a last refresh at 1,000,000 and now at 1,800,000 gives
     * 800,000, so it is not due. From 1,900,001 onward it is due.
     */
    private fun isRefreshDue(): Boolean {
        return dateTimeHelper.now().millis - lastRefreshTime > REFRESH_INTERVAL_MILLIS
    }

    override fun getLastShownMonth(): Int {
        return sharedPreferences.getInt(LAST_SHOWN_MONTH_PREFERENCE_KEY, -1)
    }

    override fun setLastShownMonth(lastShownMonth: Int) {
        sharedPreferences.edit {
            putInt(LAST_SHOWN_MONTH_PREFERENCE_KEY, lastShownMonth)
        }
    }

    /**
     * Only resets the debounce; no fetch happens until the next requestRefresh().
     */
    override fun invalidate() {
        lastRefreshTime = 0
    }
}
