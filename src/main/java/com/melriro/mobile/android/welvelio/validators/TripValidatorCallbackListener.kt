/*
 * Receives a validator's outcome: the trip is validated, or discarded with a reason.
 */
package com.melriro.mobile.android.welvelio.validators

interface TripValidatorCallbackListener {
    fun onTripDiscarded(reason: String)
    fun onTripValidated()
}
