/*
 * Fetches trip details and trip lists, and flags trips as passenger rides, through the trips API,
 * getting a bearer token before each request. Every public method builds the same Rx chain: the
 * token, then the API call on the IO scheduler, then a status check that turns a non-OK response
 * into an exception, then the shared backend error transformer. Results are delivered on the
 * Android main thread. All four list queries reuse the private getTripList pipeline, and the
 * date-based ones share one formatter.
 */
package com.cyrano.sense.datarepository.remote.manager

import androidx.compose.runtime.internal.StabilityInferred
import app.network.api.SenseApiService
import com.cyrano.sense.data.model.network.exceptions.trips.GetTripsException
import com.cyrano.sense.data.model.network.exceptions.trips.MarkAsPassengerTripsException
import com.cyrano.sense.datarepository.remote.model.BaseResponse
import com.cyrano.sense.datarepository.remote.model.trips.TripDetailGet
import com.cyrano.sense.datarepository.remote.model.trips.TripGet
import com.cyrano.sense.datarepository.remote.model.trips.response.GetTripDetailResponse
import com.cyrano.sense.datarepository.remote.model.trips.response.GetTripsResponse
import app.state2.BackendErrorTransformer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

@StabilityInferred(parameters = 0)
class TripsBackendManagerImpl(
    private val authorizationTokenHelper: AuthorizationTokenHelper,
    private val tripsApi: SenseApiService,
    private val backendErrorTransformer: BackendErrorTransformer
) : TripsBackendManager {

    companion object {
        /**
         * Formats DateTime arguments as ISO date-time strings without milliseconds. It is shared
         * by every date-based list query.
         */
        private val dateFormat: DateTimeFormatter = ISODateTimeFormat.dateTimeNoMillis()
    }

    override fun getTripDetail(tripId: Int): Single<TripDetailGet> {
        // Subscribing this request on the IO scheduler keeps the network call off whichever thread
        // emitted the token.
        val getTripDetailCall = { token: String ->
            tripsApi.getTripDetail(token, tripId)
                .subscribeOn(Schedulers.io())
        }

        return authorizationTokenHelper.getBearerToken(false)
            .flatMap(getTripDetailCall)
            .map { response: GetTripDetailResponse ->
                if (!response.isStatusOk()) {
                    // Throwing inside map turns a non-OK status into an error signal. The backend
                    // message then reaches the error transformer instead of a value.
                    throw GetTripsException(response.getErrorMessage())
                }

                // An OK response can still lack its detail; that case fails with the same
                // exception type rather than emitting null.
                response.getTripDetail() ?: throw GetTripsException("TripDetail is null")
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTripList(limit: Int): Single<List<TripGet>> {
        return getTripList { token -> tripsApi.getTripsLimited(token, limit) }
    }

    override fun setTripAsPassenger(tripId: Int, isPassenger: Boolean): Completable {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { token ->
                tripsApi.markTripAsPassenger(token, tripId, isPassenger)
                    .subscribeOn(Schedulers.io())
            }
            .flatMapCompletable { response: BaseResponse ->

                if (!response.isStatusOk()) {
                    throw MarkAsPassengerTripsException(response.getErrorMessage())
                }

                Completable.complete()
            }
            .compose(backendErrorTransformer.asCompletableTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTripList(startDate: DateTime, limit: Int): Single<List<TripGet>> {
        return getTripList { token ->
            tripsApi.getTripsFromDate(token, dateFormat.print(startDate), limit)
        }
    }

    override fun getTripList(startDate: DateTime, endDate: DateTime, limit: Int): Single<List<TripGet>> {
        return getTripList { token ->
            tripsApi.getTripsInRange(token, dateFormat.print(startDate), dateFormat.print(endDate), limit)
        }
    }

    /**
     * Callers supply only the request built from the token, so status checking, error
     * transformation and threading stay identical across list queries.
     */
    private fun getTripList(apiCall: (String) -> Single<GetTripsResponse>): Single<List<TripGet>> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { token -> apiCall(token).subscribeOn(Schedulers.io()) }
            .map { response: GetTripsResponse ->
                if (!response.isStatusOk()) {
                    throw GetTripsException(response.getErrorMessage())
                }

                // A null trip list from an OK response is an error, while an empty list passes
                // through as a value.
                response.getTrips() ?: throw GetTripsException("Trips are null")
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only the endpoint differs from the other list queries; it receives startDate formatted with
     * the shared formatter.
     */
    override fun getTripListBackwards(startDate: DateTime, limit: Int): Single<List<TripGet>> {
        return getTripList { token ->
            tripsApi.getTripsUntil(token, dateFormat.print(startDate), limit)
        }
    }
}
