package com.melriro.mobile.android.welvelio

import android.content.Context

/**
 * Starts and stops trips.
 */
interface TripController {
    /**
     * Starts a trip.
     */
    fun startTrip(context: Context, timestamp: Long = 0, mode: String? = null)

    /**
     * Stops a trip.
     *
     * @param timestamp the end time of the trip
     */
    fun stopTrip(context: Context, timestamp: Long = 0, mode: String? = null)
}
