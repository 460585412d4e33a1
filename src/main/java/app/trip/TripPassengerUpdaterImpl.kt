/*
 * Completes a trip as a passenger. It reads the current user's id, fetches the trip by summary id
 * through a TripService built for that user, and updates the trip's transport mode to PASSENGER
 * while keeping its purpose. It then archives the trip through tripsRepository. The remote steps
 * run inside Completable.create, and its emitter is passed through the fetch and update callbacks.
 * Only a successful update completes it, which lets andThen start the archive. A missing user id,
 * a failed fetch, a null trip or a failed update each end in an error. deleteTrip only delegates
 * to the repository.
 */
package app.trip

import app.listing.TripsRepository
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.portal.trip.Trip
import com.melriro.mobile.android.portal.trip.TransportMode
import com.melriro.mobile.android.portal.trip.TripService
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import user.UserRepository
import trip.TripFetchException
import trip.TripUpdateException

class TripPassengerUpdaterImpl(
  private val userRepository: UserRepository,
  private val tripServiceFactory: TripServiceFactory,
  private val tripsRepository: TripsRepository
) : TripPassengerUpdater {

  /**
   * The user id is read when this method is called, not on subscription. A null id returns a
   * Completable that fails at once, and no fetch is made.
   */
  override fun updateToPassengerCompleted(tripId: Int, summaryId: String) = userRepository
    .currentUser()
    .getId()
    ?.let { userId ->
      Completable
        .create { onSubscribe ->
          fetchTrip(userId, summaryId, onSubscribe)
        }
        .andThen(tripsRepository.archiveTrip(tripId))
    }
    ?: Completable.error(TripUpdateException())

  /**
   * A new TripService is created for each fetch and handed on, so the update uses the same service
   * and user identity.
   */
  private fun fetchTrip(userId: String, summaryId: String, emitter: CompletableEmitter) {
    val tripService = tripServiceFactory.createTripService("YOUR_TRIP_SERVICE_API_KEY", userId)
    tripService.fetch(summaryId) { result ->
      onTripFetched(emitter, tripService, result)
    }
  }

  private fun onTripFetched(
    emitter: CompletableEmitter,
    tripService: TripService,
    fetchResult: Result<Trip>
  ) {
    // Both a Success that carries a null trip and any non-Success result fail with
    // TripFetchException, and no update is attempted.
    when (fetchResult) {
      is Result.Success -> {
        (fetchResult.value as Trip?)
          ?.let { trip ->
            tripService.updateTrip(
              trip,
              TransportMode.PASSENGER,
              trip.purpose
            ) { result ->
              onTripUpdated(emitter, result)
            }
          }
          ?: emitter.onError(TripFetchException())
      }

      else -> emitter.onError(TripFetchException())
    }
  }

  private fun onTripUpdated(
    emitter: CompletableEmitter,
    result: Result<Trip>
  ) {
    // Any non-success result becomes TripUpdateException.
    when (result) {
      is Result.Success -> emitter.onComplete()
      else -> emitter.onError(TripUpdateException())
    }
  }

  override fun deleteTrip(tripId: Int) = tripsRepository.deleteTrip(tripId)
}
