/*
 * Turns a stream of location fixes into speed records for the listener. start subscribes on an IO
 * coroutine. Each fix first goes through SpeedSpoofer, which can fill in a missing speed from the
 * previous fix, and then reaches onLocationChanged. That method sends a record to mListener.
 * mLastLocation carries the previous fix from one call to the next, and stop cancels the
 * collecting job.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import app.clock.SystemTimeSource
import app.location.GeofenceProvider
import app.location.LocationUpdates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeedProvider : BaseProvider() {
    private val scope = lazy { (CoroutineScope(Dispatchers.IO)) }
    private var locationProvider: LocationUpdates? = null
    private var locationUpdateJob: Job? = null
    var mLastLocation: Location? = null

    private fun startListeningForLocations(context: Context) {
        if (locationProvider == null) {
            locationProvider = GeofenceProvider.getLocationUpdates()
        }
        // Cancels any earlier job first, so a repeated start does not leave two collectors feeding
        // the listener.
        stopListeningForLocations()
        locationUpdateJob = scope.value.launch {
            locationProvider?.let { provider ->
                provider.subscribeToLocationUpdates(context)?.collect { location ->
                    val loc = SpeedSpoofer.guessSpeedIfMissing(mLastLocation, location)
                    onLocationChanged(loc)
                }
            }
        }
    }

    private fun stopListeningForLocations() {
        locationUpdateJob?.cancel()
        locationUpdateJob = null
    }

    fun onLocationChanged(location: Location) {
        // Returning here also skips updating mLastLocation, so later guesses compare against an
        // older fix.
        if (mListener == null) {
            return
        }
        // Location speed is in metres per second, and multiplying by 3.6 gives km/h, so 10 m/s is
        // recorded as 36.0. The record is stamped with the current clock time, not the fix time.
        val record = if (location.hasSpeed()) {
            ShortDoubleArrayRecord(
                DoubleArray(1) { location.speed.toDouble() * 3.6 },
                13,
                SystemTimeSource.instance.currentTimeMillis()
            )
        } else {
            // speed unknown
            ShortDoubleArrayRecord(
                doubleArrayOf(-3.6),
                13,
                SystemTimeSource.instance.currentTimeMillis()
            )
        }
        mListener.dataUpdated(record)
        // Stored only after dispatch, so the next fix's speed guess measures against this one.
        mLastLocation = location
    }

    override fun start(context: Context) {
        super.start(context)
        startListeningForLocations(context)
    }

    override fun stop() {
        super.stop()
        stopListeningForLocations()
    }
}
