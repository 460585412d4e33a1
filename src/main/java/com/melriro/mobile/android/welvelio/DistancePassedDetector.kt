/*
 * Follows location updates while started and passes 1 or 0 to onState depending on whether the
 * device has moved far enough. Distance is summed between consecutive fixes, and a separate flag
 * records whether any moving fix has left the radius around the first moving fix. start resets
 * this state and launches collection on the lazy IO scope, and stop cancels that job and resets
 * again.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.location.GeofenceProvider
import app.logging2.Logs

class DistancePassedDetector(
        private val minimumDistance: Float = 100f,          //meters
        private val minimumRadiusDistance: Float = 100f,    //meters
        private val detectorMode: Int = MODE_DISTANCE
) : DrivingDetector() {

    private var locationJob: Job? = null
    private val LOG_TAG = DistancePassedDetector::class.java.simpleName

    @set:VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var currentDistance = 0f

    @set:VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var radiusDistancePassed = false
    var lastPoint: Location? = null
    var initialLocation: Location? = null

    override fun reset() {
        currentDistance = 0f
        radiusDistancePassed = false
        lastPoint = null
        initialLocation = null
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {

        Logs.debug(LOG_TAG, "Start distance passed detector with $minimumDistance, $minimumRadiusDistance, $detectorMode")
        // Clears distance, flag and points before collecting, so a restart never carries progress
        // over from an earlier run.
        reset()

        locationJob = scope.value.launch {
            GeofenceProvider.getLocationUpdates().subscribeToLocationUpdates(context)?.collect { rawLocation ->
                val point = SpeedSpoofer.guessSpeedIfMissing(lastPoint, rawLocation)
                // Fixes at speed 1 or below add nothing, yet still become lastPoint, so the next
                // moving fix measures from them.
                if (point.speed > 1f) {
                    // The first fix after reset adds 0 because lastPoint is null.
                    currentDistance += lastPoint?.distanceTo(point) ?: 0f
                    if (!radiusDistancePassed) {
                        if (initialLocation == null) {
                            initialLocation = point
                        } else if (point.distanceTo(initialLocation!!) > minimumRadiusDistance) {
                            radiusDistancePassed = true
                            Logs.debug(LOG_TAG, "Radius passed")
                        }
                    }
                    // No state is reported for the first fix since reset.
                    if (lastPoint != null) {
                        if (isDistancePassed()) {
                            onState(1)
                        } else {
                            onState(0)
                        }
                    }
                }
                lastPoint = point
            }
        }
    }
    internal var scope = lazy { CoroutineScope(Dispatchers.IO) }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop distance passed detector")
        locationJob?.cancel()
        locationJob = null
        reset()
    }

    fun isDistancePassed(): Boolean {
        // Both must hold: 150 m travelled within 100 m of the start gives false.
        return (currentDistance >= minimumDistance) && radiusDistancePassed
    }

    companion object {
        val MODE_SPEED: Int = 0
        val MODE_DISTANCE: Int = 1
    }


}
