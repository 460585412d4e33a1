/*
 * Turns geofence breaches into motion events for the monitor framework. start enables
 * GeofenceBroadcastReceiver, installs its static callback, restores any saved parking geofence and
 * then places the current-location geofence. stop removes the geofences, disables the receiver and
 * clears the callback. The static callback is the only link between receiver and monitor, so a
 * second started monitor replaces the first one's callback.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import app.location.GeofenceListener
import app.location.GeofenceProvider
import app.location.GeofencingClient
import app.logging2.Logs

/**
 * Monitor implementation that is sensitive to the Geofence handler `GeofenceBroadcastReceiver`. Initialized with
 * the radius of the initial geofence.
 *
 * @param initialGeofenceRadius initial radius for geofence monitor
 */
internal class GeofenceMonitor(
    private val initialGeofenceRadius: Float,
    private val callbacks: GTACallbacks?
) : Monitor() {
    override fun getIntentFilterActions(): Array<String> {
        return arrayOf() // none needed
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start geofence monitor")
        // The receiver is enabled and the callback is set before any geofence is added, so an
        // early breach does not land in the receiver's no-callback branch.
        enableReceiver(context, GeofenceBroadcastReceiver::class.java)
        // The breach data is not inspected, and every accepted broadcast reports motion with the
        // value 1.
        GeofenceBroadcastReceiver.geofenceCallback = GeofenceListener { data ->
            mMonitorCallbacks?.onMotionDetected(this, 1)
        }
        val parkingLocation: Location? = LocationUtility.loadParkingLocation(context)
        if (parkingLocation != null) {
            LocationUtility.setParkingGeofence(context, parkingLocation)
        }
        GeofenceLocationFinder.setGeofenceAtCurrentLocation(context, initialGeofenceRadius, callbacks)
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop geofence monitor")
        // Removes the geofences set through the geofence receiver; the outcome is only logged.
        createGeofenceRequest(callbacks).withLoggingEnabled(context, "Geofence")
        disableReceiver(context, GeofenceBroadcastReceiver::class.java)
        // After this, any broadcast still delivered is logged as a missed trip start.
        GeofenceBroadcastReceiver.geofenceCallback = null
    }

    companion object {
        private val LOG_TAG = GeofenceMonitor::class.java.simpleName

        /**
         * Breaches are routed to GeofenceBroadcastReceiver. Callbacks may be null, and a failure
         * is reported as status code 10.
         */
        internal fun createGeofenceRequest(callbacks: GTACallbacks?): GeofencingClient {
            val geofenceService = GeofenceProvider.getGeofenceService()
            return geofenceService.geofencingClient
                .registerReceiver(
                    GeofenceBroadcastReceiver.GEOFENCE_BROADCAST_ACTION,
                    GeofenceBroadcastReceiver::class.java
                )
                .setSuccessListener {
                    if (callbacks != null) {
                        callbacks.onSuccess()
                    }
                }
                .setFailureListener {
                    if (callbacks != null) {
                        callbacks.onFailure(WelveLioStatus(10))
                    }
                }
        }
    }
}
