/*
 * Loads trips from the backend when the paged list runs out of local data, saves them through the
 * trip repository, and reports each request through a TripsDataSource whose state is exposed as
 * networkState. onZeroItemsLoaded makes the first request, and onItemAtEndLoaded asks for trips
 * that started before the last loaded item. Both set endReached when the backend returns fewer
 * than pageSize trips. Once endReached is set, end loads stop until setForceRefresh(true) clears
 * it. Each load also passes the current forceRefresh flag to the data source.
 */
package app.listing

import android.annotation.SuppressLint
import androidx.paging.PagedList
import app.data.trip.Trip2
import app.glide.AppExecutors
import app.glide.TripsDataSource
import app.glide.reportAsLiveData
import app.repository2.TripRepository
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber

/**
 * This boundary callback gets notified when user reaches to the edges of the list, for example when
 * it reaches to the end of the list, and then requests the next page from the network.
 */
@Suppress("LongParameterList")
class TripsBoundaryCallback(
    private val tripsBackendManager: TripsBackendManager,
    private val tripsDatabaseManager: TripRepository,
    private val appExecutors: AppExecutors,
    private val pageSize: Int,
    private val prefetchCount: Int,
    private val startTime: DateTime? = null,   // if null, means going towards the past
    private val endTime: DateTime? = null
) : PagedList.BoundaryCallback<Trip2>() {

    val dataSource = TripsDataSource(appExecutors.diskIO())
    val networkState = dataSource.reportAsLiveData()

    /**
     * Set from the size of the latest response: with pageSize 20, a reply of 7 trips makes it
     * true, and later end-of-list callbacks return at once.
     */
    var endReached = false
    private var forceRefresh = false
    fun setForceRefresh(isForceRefresh: Boolean) {
        forceRefresh = isForceRefresh
        // Turning force refresh on lets end-of-list loading resume after a refresh. Turning it off
        // leaves endReached as it is.
        if (forceRefresh) endReached = false
    }

    /**
     * Called when the last element is loaded in the database
     */
    @SuppressLint("RxLeakedSubscription")
    override fun onItemAtEndLoaded(itemAtEnd: Trip2) {
        if (endReached) return

        // With startTime set, this asks for trips from startTime up to the last item's start.
        // Without it, it asks for trips going backwards from that start. Either request gets
        // pageSize as its page argument.
        dataSource.load(TripsDataSource.LoadType.AFTER, forceRefresh) { cb ->
            (
                    startTime
                        ?.let { startTime ->
                            tripsBackendManager
                                .getTripList(
                                    from = startTime,
                                    to = itemAtEnd.startDateTime,
                                    page = pageSize,
                                )
                        }
                        ?: tripsBackendManager
                            .getTripListBackwards(
                                date = itemAtEnd.startDateTime,
                                page = pageSize,
                            )
            ).observeOn(Schedulers.io())
                .doOnSuccess {
                    // The flag is cleared only on a successful reply, so after a failure the next
                    // end load passes the same flag again.
                    forceRefresh = false
                    endReached = it.size < pageSize
                }
                .flatMapCompletable { receivedTrips ->
                    tripsDatabaseManager
                        .saveTripEvents(receivedTrips.map { Trip2.fromTrip(it) }, false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        cb.onSuccess()
                    },
                    {
                        Timber.d(it)
                        // The error is handed to the load callback, so the data source's reported
                        // state reflects the failure.
                        cb.onError(it)
                    }
                )
        }
    }

    /**
     * Called when zero item is loaded (in the beginning)
     */
    @SuppressLint("RxLeakedSubscription")
    override fun onZeroItemsLoaded() {
        // Unlike the end load, this path never clears forceRefresh.
        dataSource.load(TripsDataSource.LoadType.INITIAL, forceRefresh) { cb ->

            (
                    if (startTime != null && endTime != null) {
                        // The bounded query is used only when both startTime and endTime are set.
                        // Either query requests pageSize plus prefetchCount trips, but endReached
                        // is still checked against pageSize alone. For example, with pageSize 20
                        // and prefetchCount 10, 30 trips are requested, and a reply of 25 leaves
                        // endReached false.
                        tripsBackendManager.getTripList(
                            from = startTime,
                            to = endTime,
                            page = pageSize + prefetchCount
                        )
                    } else {
                        tripsBackendManager.getTripList(
                            page = pageSize + prefetchCount
                        )
                    }
                ).observeOn(Schedulers.io())
                .doOnSuccess { endReached = it.size < pageSize }
                .flatMapCompletable { result ->
                    tripsDatabaseManager.saveTripEvents(result.map { item -> Trip2.fromTrip(item) }, true)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        cb.onSuccess()
                    },
                    { error ->
                        cb.onError(error)
                    }
                )
        }
    }
}
