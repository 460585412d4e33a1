/*
 * Loads badges from the local store first and then from the backend, and publishes each stage as a
 * Resource. Each time refresh passes its check it fires refreshTrigger, which makes getBadges post
 * the stored badges as loading on the disk executor and then subscribe to the backend call. A good
 * response is saved and re-read from the store before it is posted as success. A bad status or a
 * thrown error is posted with the stored copy. invalidate and clearCache reset the timestamp and
 * the store, which the next refresh then sees.
 */
package badges

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.BadgeCategory
import com.cyrano.sense.badges.models.Badges
import com.cyrano.sense.data.model.network.exceptions.badges.GetBadgesException
import com.cyrano.sense.datarepository.remote.manager.BadgesBackendManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.DateTimeUtils

import timber.log.Timber

import app.glide.AppExecutors
import app.glide.Resource
import app.repository2.BadgeStore
import app.time.TimeFormatter

/**
 * Loads badges from the local database and refreshes them from the backend.
 */
@StabilityInferred(parameters = 0)
class BadgesManagerImpl(
    private val appExecutors: AppExecutors,
    private val badgesBackendManager: BadgesBackendManager,
    private val badgesDatabaseManager: BadgeStore,
    private val dateTimeHelper: TimeFormatter
) : BadgesManager {

    companion object {
        /**
         * Fifteen minutes, which is 900,000 ms.
         */
        private val CACHE_TTL_MS =  TimeUnit.MINUTES.toMillis(15)
    }

    /**
     * Zero means no successful fetch yet, so isCacheExpired returns true. It is set only on a
     * successful response, on an io thread.
     */
    private var lastFetchTime = 0L

    /**
     * Holds every backend subscription so clearCache can dispose of them. clear() keeps the
     * container usable for later fetches.
     */
    private val disposables = CompositeDisposable()

    /**
     * Emits whenever the badges should be reloaded.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    /**
     * Triggers a reload when forced or when the cached data has expired.
     */
    override fun refresh(force: Boolean) {
        if (force || isCacheExpired()) {
            // LiveData.setValue must run on the main thread. Setting Unit again still emits, so
            // switchMap runs the load again.
            refreshTrigger.value = Unit
        }
    }

     override fun clearCache() {
         // In-flight backend subscriptions are disposed of before the stored badges are wiped on
         // the disk executor.
         disposables.clear()
         appExecutors.diskIO().execute {
            badgesDatabaseManager.clearBadges()
         }
    }

     @SuppressLint("RxLeakedSubscription")
    override fun getBadges(): LiveData<Resource<Badges>> {
        // One holder is shared by every trigger for this getBadges call, so switchMap keeps
        // returning the same source and observers are not detached between loads.
        val badgesLiveData = MutableLiveData<Resource<Badges>>()
        return refreshTrigger.switchMap {
            appExecutors.diskIO().execute {
                // Database-1st policy
                val cachedBadges = badgesDatabaseManager.badges
                badgesLiveData.postValue(Resource.loading(cachedBadges)) //Immediately push loading state

                //process update
                disposables.add(badgesBackendManager.badges
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()) //further processing
                    .subscribe({ response ->

                        if (!response.isStatusOk) {
                            // The stored copy goes along with the error so the UI can keep showing
                            // old badges.
                            badgesLiveData.postValue(
                                Resource.error(
                                    GetBadgesException(
                                        response.errorMessage
                                    ), cachedBadges
                                )
                            )
                        } else {
                            // assemble
                            lastFetchTime = DateTimeUtils.currentTimeMillis()

                            val activeBadges = response.badges.map {
                                Badge.createFromGet(it)
                            }

                            val categories: List<BadgeCategory> = response.badgeCategories.map {
                                BadgeCategory(
                                    it.id,
                                    it.title,
                                    it.subtitle,
                                    it.order)
                            }

                            val badgesBundle = Badges(activeBadges, categories)
                            // The success value is read back from the store after saving, so
                            // observers get what the store holds rather than the in-memory bundle.
                            badgesDatabaseManager.saveBadges(badgesBundle)

                            // publish outcome
                            badgesLiveData.postValue(
                                Resource.success(
                                    badgesDatabaseManager.badges
                                )
                            )
                        }
                    },
                        { throwable ->
                            Timber.w(throwable)
                            badgesLiveData.postValue(Resource.error(throwable, cachedBadges))
                        }))
            }
            badgesLiveData
        }
    }

    /**
     * Checks if the last refresh is too old
     * @return true, if the data is too old
     */
    private fun isCacheExpired(): Boolean {
        val currentTime = dateTimeHelper.now().millis
        // The comparison is strict. With a fetch 10 minutes ago the gap is 600,000 ms, which is
        // not past 900,000, so the cache is not expired. Exactly 15 minutes is also not expired.
        return currentTime - lastFetchTime > CACHE_TTL_MS
    }

    override fun setLastShownTier(activity: Int, badge: Int, isOverride: Boolean) {
        appExecutors.diskIO().execute {
            // The store write runs on the disk executor. isOverride defaults to false through the
            // interface.
            badgesDatabaseManager.setBadgeState(activity, badge, isOverride)
        }
    }

    /**
     * Marks the cached data as expired so the next refresh reloads it.
     */
    override fun invalidate() {
        // Resetting to zero makes the next refresh(false) pass the expiry check.
        lastFetchTime = 0
    }
}
