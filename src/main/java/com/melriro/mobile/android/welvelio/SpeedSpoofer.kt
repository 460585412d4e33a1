/*
 * Fills in a missing speed on a location fix using the distance and time since the previous fix,
 * and only when both fixes report accuracy under 50.
 */
package com.melriro.mobile.android.welvelio

import android.location.Location
import app.logging2.Logs

object SpeedSpoofer {
    private val LOG_TAG = SpeedSpoofer::class.java.simpleName

    fun guessSpeedIfMissing(lastLocation: Location?, location: Location): Location {
        // only guess from two reasonably accurate fixes
        if (!location.hasSpeed() && location.speed <= 0.0 && lastLocation != null
            &&
            location.accuracy < 50 && lastLocation.accuracy < 50
        ) {
            val distanceMeters = location.distanceTo(lastLocation).toDouble()
            // Fix times are in milliseconds, so dividing by 1000 gives seconds; for example, 40 m
            // over 2000 ms gives 20 m/s.
            val deltaTimeSecond = (location.time.toDouble() - lastLocation.time) / 1000
            val speed = distanceMeters / deltaTimeSecond
            // The speed is applied only when the gap is above 0 and under 5 seconds.
            if (deltaTimeSecond > 0 && deltaTimeSecond < 5) {
                if (speed != 0.0) {
                    Logs.info(LOG_TAG, "Using guesstimated speed $speed m/s")
                    location.speed = speed.toFloat()
                }
            } else {
                Logs.warn(LOG_TAG, "Unable to guess speed")
            }
        }
        // The same Location object is changed in place and returned.
        return location
    }
}
