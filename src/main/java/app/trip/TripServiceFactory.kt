/*
 * Builds a new TripService on each call, whose Identity pairs the given API key with the user id.
 */
package app.trip

import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.portal.trip.TripService

class TripServiceFactory {
    fun createTripService(apiKey: String, userId: String): TripService = TripService(
        Identity(
            apiKey,
            userId
        )
    )
}
