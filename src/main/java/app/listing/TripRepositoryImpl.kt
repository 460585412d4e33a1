/*
 * Combines a remote trips backend, a local trip database and a separate trip service into one
 * repository for trip lists, trip detail and trip telemetry. Paged lists are read from the
 * database, while a boundary callback and a refresh trigger pull network pages into it. Trip
 * detail goes through a network-bound resource that reads the database first and fetches when the
 * copy is stale. Telemetry is fetched from the trip service with the user's token, mapped to
 * coordinates and violation events, and saved before it is emitted. One 15-minute threshold
 * decides staleness for lists and detail, and an in-memory flag and a shared preference carry
 * state between calls.
 */
package app.listing

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.trip.Trip2
import app.data.trip.TripDetail
import app.data.trip.TripDetailEvent
import app.glide.AppExecutors
import app.glide.NetworkBoundResource
import app.glide.Resource
import app.repository2.TripRepository
import app.time.TimeFormatter
import app.trip.TripServiceFactory
import user.UserRepository
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.portal.trip.Event
import com.melriro.mobile.android.portal.trip.TripService
import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents
import com.cyrano.sense.datarepository.remote.manager.TripsBackendManager
import com.cyrano.sense.datarepository.remote.model.trips.TripDetailGet
import com.cyrano.sense.map.models.Coordinates
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import trip.TripFetchException
import java.util.concurrent.TimeUnit

class TripRepositoryImpl(private val executors: AppExecutors,
                         private val backendManager: TripsBackendManager,
                         private val databaseManager: TripRepository,
                         private val userRepository: UserRepository,
                         private val tripServiceFactory: TripServiceFactory,
                         private val dateTimeHelper: TimeFormatter,
                         private val preferences: SharedPreferences) : TripsRepository {

    /**
     * Shared with every NetworkBoundResource built in getLoadState; retry() clears it, which drops
     * those subscriptions.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("RxLeakedSubscription", "CheckResult")
    private fun refreshTrips(startTime: DateTime?, endTime: DateTime?, count: Int, boundaryCallback: TripsBoundaryCallback): LiveData<Resource<Unit>> {
        val tripListings = MutableLiveData<Resource<Unit>>()
        tripListings.value = Resource.loading(null)

        // The time-window overload is used only when both bounds are given; one null bound falls
        // back to the count-only call, and getTripsPaged always passes two nulls.
        val apiCall = if (startTime != null && endTime != null) {
            backendManager.getTripList(startTime, endTime, count)
        } else {
            backendManager.getTripList(count)
        }
        apiCall.map { list -> list.map { Trip2.fromTrip(it) } }
                .flatMapCompletable { trips ->
                    boundaryCallback.endReached = trips.size < count
                    databaseManager.saveTripEvents(trips, true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success carries no payload; observers only learn the state, and the rows
                    // themselves reach the database through the save above.
                    tripListings.value = Resource.success(null)
                }, {
                    tripListings.value = Resource.error(it, null)
                })

        return tripListings
    }

    override fun deleteTrip(id: Int): Completable {
        // The local endTrip runs only after the backend call completes, so a backend error leaves
        // the database unchanged.
        return backendManager.setTripAsPassenger(id, false)
                .andThen(databaseManager.endTrip(id))
    }

    override fun getTripsPaged(pageSize: Int, prefetchDistance: Int): LiveData<PagedListing<Trip2>> {
        // One boundary callback per listing: it owns the network state, the data source used for
        // retries and the endReached flag set by refreshTrips.
        val boundaryCallback = TripsBoundaryCallback(backendManager, databaseManager, executors, pageSize, prefetchDistance)
        val dataFactory = databaseManager.getTripEventsFactory()
        val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setPrefetchDistance(prefetchDistance)
                .setEnablePlaceholders(false)
                .build()

        // Placeholders are off, so the list only holds rows already loaded from the database
        // factory.
        val trips = LivePagedListBuilder(dataFactory, config).setBoundaryCallback(boundaryCallback).build()
        val refreshTrigger = MutableLiveData<Boolean>()
        // A true trigger yields an immediate success without touching the network; false starts a
        // real refresh. The trigger value is whatever retryAllFailed() returns when refresh is
        // invoked.
        val refreshOperation = refreshTrigger.switchMap { input ->
            if (input) {
                MutableLiveData<Resource<Unit>>().apply {
                    value = Resource.success(null)
                }
            } else {
                // The force flag is set on the callback before the request starts.
                boundaryCallback.setForceRefresh(true)
                // The first request covers one page plus the prefetch distance; with pageSize 20
                // and prefetchDistance 10 it asks for 30 trips.
                refreshTrips(null, null, pageSize + prefetchDistance, boundaryCallback)
            }
        }

        // Retry re-runs failed loads without touching refreshTrigger, while refresh feeds the same
        // result into the trigger and so can start a network refresh.
        return PagedListing(
                pagedList = trips,
                networkState = boundaryCallback.networkState,
                refreshState = refreshOperation,
                refresh = { refreshTrigger.value = boundaryCallback.dataSource.retryAllFailed() },
                retry = { boundaryCallback.dataSource.retryAllFailed() },
                shouldFetch = { isValidTrips(it) }
        ).getListing()
    }

    /**
     * Stores only a true flag that hasPendingRequests() reads; no trips are fetched here.
     */
    override fun refresh() {
        val editor = preferences.edit()
        editor.putBoolean(FIRST_TRIP_PREFERENCE_KEY, true)
        editor.apply()
    }

    override fun retry() {
        disposables.clear()
        // Clearing runs on the disk executor so the database work stays off the caller's thread,
        // after pending detail loads have been dropped.
        executors.diskIO().execute {
            databaseManager.clearTripData()
        }
    }

    /**
     * The emitted data is first passed to saveTripTelemetry, so the Single succeeds only after the
     * telemetry for tripId has been saved.
     */
    override fun getTripTelemetry(tripId: Int, summaryId: String): Single<TripTelemetryAndEvents> {
        return Single.create<TripTelemetryAndEvents> { emitter ->
            val token = userRepository.getUser().getToken()
            // Without a token the Single fails and returns before any service is created.
            token ?: run {
                emitter.onError(TripFetchException())
                return@create
            }

            // Both geometry and events are requested; the callback completes the emitter on either
            // branch.
            val dispatchedCall = tripServiceFactory.createTripService("YOUR_TRIP_SERVICE_APP_ID", token).fetch(summaryId, setOf(TripService.Expansion.GEOMETRY, TripService.Expansion.EVENTS)) {
                when (it) {
                    is Result.Failure -> {
                        emitter.onError(TripFetchException(it.throwable))
                    }
                    else -> {
                        val trip = it.value
                        // A missing trip or geometry yields an empty list rather than an error.
                        val geometry = trip?.geometry?.map { point -> Coordinates(latitude = point.latitude, longitude = point.longitude) } ?: emptyList()
                        val events = mutableListOf<TripDetailEvent>()
                        trip?.events?.let {
                            for (entry in it) {
                                val eventType = entry.key
                                val transformedEvents = entry.value.map { event ->
                                    val date = DateTime(event.date?.time ?: 0L)
                                    TripDetailEvent(
                                            created = date,
                                            position = Coordinates(latitude = event.latitude, longitude = event.longitude),
                                            // Trip service event types mapped to the backend's violation names
                                            eventType = when {
                                                // Any type not matched below gets an empty string as
                                                // its event type.
                                                eventType == Event.CoreEventType.ACCELERATION -> "ACCELERATION_VIOLATION"
                                                eventType == Event.CoreEventType.BRAKING -> "DECELERATION_VIOLATION"
                                                eventType == Event.CoreEventType.CORNERING -> "HARD_CORNERING_VIOLATION"
                                                eventType == Event.CoreEventType.SPEEDING || eventType == Event.CoreEventType.POSTED_SPEED_LIMIT -> "SPEED_VIOLATION"
                                                eventType == Event.OtherEventType("DistractedDrivingViolation") || eventType == Event.OtherEventType("DistractedDriving") -> "DISTRACTED_DRIVING"
                                                else -> ""
                                            },
                                            severityLevel = when (event.severity) {
                                                // HIGH and VERY_HIGH collapse to "HIGH"; a null or
                                                // any other severity becomes "LOW".
                                                Event.Severity.HIGH, Event.Severity.VERY_HIGH -> "HIGH"
                                                Event.Severity.MEDIUM -> "MEDIUM"
                                                else -> "LOW"
                                            },
                                            secondsOfDriving = event.duration,
                                            geometry = event.geometry?.map { point -> Coordinates(point.latitude, point.longitude) }
                                    )
                                }
                                // Events from all types are flattened into one list in map
                                // iteration order.
                                events.addAll(transformedEvents)
                            }
                        }
                        emitter.onSuccess(TripTelemetryAndEvents(geometry, events))
                    }
                }
            }

            // A null return means no request was dispatched, so the Single fails instead of never
            // completing.
            if (dispatchedCall == null) {
                emitter.onError(TripFetchException())
            }
        }.flatMap { data -> databaseManager.saveTripTelemetry(tripId, data).toSingleDefault(data) }
    }

    override fun getLoadState(tripId: Int, forceRefresh: Boolean): LiveData<Resource<TripDetail>> {
        return object : NetworkBoundResource<TripDetail, TripDetailGet>(executors, disposables) {
            override fun saveCallResult(item: TripDetailGet) {
                // Only the converted TripDetail is stored; the raw response is not kept.
                databaseManager.saveTripDetail(TripDetail.fromTripDetail(item))
            }

            /**
             * Fetches when the caller forces it or the cached detail is missing or older
             * than 15 minutes; otherwise the database copy is used.
             */
            override fun shouldFetch(data: TripDetail?): Boolean = forceRefresh || data == null || isStale(data.lastUpdatedTimestamp)

            /**
             * Used only when shouldFetch returns true for the database value.
             */
            override fun createCall(): Single<TripDetailGet> = backendManager.getTripDetail(tripId)

            override fun loadFromDb() = databaseManager.getTripDetail(tripId)
        }.asLiveData()
    }

    /**
     * Set by invalidate() and consumed by the next isValidTrips call that receives a non-null
     * list.
     */
    private var invalidated = false

    override fun invalidate() {
        invalidated = true
    }

    override fun isValidTrips(list: List<Trip2?>?): Boolean {
        // A null list always counts as needing a fetch.
        val latestList = list ?: return true
        return if (invalidated) {
            // The flag is reset here, so one invalidate() forces exactly one fetch.
            invalidated = false
            true
        } else {
            val latestTimestamp = dateTimeHelper.now().millis
            // True if any trip is older than the threshold; a null trip or timestamp counts as 0
            // and so is stale, and an empty list returns false. With now at 1,000,000 ms and a
            // trip updated at 50,000 ms, the gap 950,000 exceeds 900,000, so true.
            latestList.any { latestTimestamp - (it?.lastUpdatedTimestamp ?: 0L) > staleThresholdMillis }
        }
    }

    override fun archiveTrip(id: Int): Completable {
        // Mirrors deleteTrip: the backend flag is set first, and startTrip runs only if that
        // succeeds.
        return backendManager.setTripAsPassenger(id, true).andThen(databaseManager.startTrip(id))
    }

    /**
     * Stays true once refresh() has run, since nothing here writes false.
     */
    override fun hasPendingRequests(): Boolean = preferences.getBoolean(FIRST_TRIP_PREFERENCE_KEY, false)

    /**
     * A missing timestamp is stale; otherwise a trip updated 16 minutes ago is stale, and one
     * exactly 15 minutes old is not, since the check is strictly greater.
     */
    fun isStale(timestamp: Long?): Boolean = if (timestamp == null) {
        true
    } else {
        val now = dateTimeHelper.now().millis
        now - timestamp > staleThresholdMillis
    }

    companion object {
        private const val FIRST_TRIP_PREFERENCE_KEY = "first_trip_preference_key"

        /**
         * 15 minutes is 900,000 ms, shared by isStale and isValidTrips.
         */
        private val staleThresholdMillis = TimeUnit.MINUTES.toMillis(15)
    }
}
