package com.melriro.mobile.android.welvelio.endDetectors

/**
 * Callback notified when a trip ends
 */
interface TripEndDetectionCallbackListener {
    /**
     * A trip has ended
     */
    fun onTripEnded()
}
