/*
 * Declares the backend calls for trips: one trip's detail, setting a trip's passenger flag, and
 * paged trip lists that are unfiltered, by one date, within a range, or backwards from a date.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.datarepository.remote.model.trips.TripDetailGet
import com.cyrano.sense.datarepository.remote.model.trips.TripGet
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

interface TripsBackendManager {

    fun getTripDetail(tripId: Int): Single<TripDetailGet>

    /**
     * Emits no value, only completion or an error.
     */
    fun setTripAsPassenger(tripId: Int, isPassenger: Boolean): Completable

    fun getTripList(page: Int): Single<List<TripGet>>

    fun getTripList(date: DateTime, page: Int): Single<List<TripGet>>

    fun getTripList(from: DateTime, to: DateTime, page: Int): Single<List<TripGet>>

    fun getTripListBackwards(date: DateTime, page: Int): Single<List<TripGet>>

}
