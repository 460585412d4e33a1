/*
 * Contract for completing a trip as a passenger or deleting it, each returned as a Completable.
 */
package app.trip

import io.reactivex.Completable

interface TripPassengerUpdater {
  fun updateToPassengerCompleted(tripId: Int, summaryId: String): Completable
  fun deleteTrip(tripId: Int): Completable
}
