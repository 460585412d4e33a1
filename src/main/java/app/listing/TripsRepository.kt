package app.listing

import androidx.lifecycle.LiveData
import app.data.trip.Trip2
import app.data.trip.TripDetail
import app.glide.Resource
import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Trip access for the listing screen: paged trips, per-trip detail and telemetry, and trip
 * changes. refresh, invalidate and retry act on the current paged listing.
 */
interface TripsRepository {
    /**
     * Delete a trip
     */
    fun deleteTrip(tripId: Int): Completable

    /**
     * Retrieves trips page by page.
     */
    fun getTripsPaged(pageSize: Int, prefetchCount: Int): LiveData<PagedListing<Trip2>>

    /**
     * Whether there are any pending requests.
     */
    fun hasPendingRequests(): Boolean

    /**
     * Refresh the data and reset the list.
     */
    fun refresh()

    /**
     * Invalidate the data in the cache and force re-query of data.
     */
    fun invalidate()

    /**
     * Retry a failed request.
     */
    fun retry()

    /**
     * Get telemetry of a trip
     */
    fun getTripTelemetry(tripId: Int, summaryId: String): Single<TripTelemetryAndEvents>

    /**
     * Get trip info
     */
    fun getLoadState(id: Int, includeSparklines: Boolean): LiveData<Resource<TripDetail>>

    /**
     * Returns whether the given trips are acceptable as a list; the rule lives in the
     * implementation.
     */
    fun isValidTrips(trips: List<Trip2?>?): Boolean

    /**
     * archive a trip
     */
    fun archiveTrip(tripId: Int): Completable
}
