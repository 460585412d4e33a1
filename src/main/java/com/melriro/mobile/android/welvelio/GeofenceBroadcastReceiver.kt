package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.GeofenceListener
import app.location.GeofenceProvider
import app.logging2.LogManager
import app.logging2.Logs

/**
 * Geofence Broadcast receiver. Will be called whenever the geofence is breached.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The callback is set by GeofenceMonitor.start and cleared by stop, so a null here means
        // the broadcast arrived while no monitor was running.
        if (geofenceCallback != null) {
            val result = GeofenceProvider.getGeofenceService().parseIntent(intent)
            // Broadcasts that carry an error are ignored.
            if (!result.hasError) {
                Logs.info(LOG_TAG, "Received activity broadcast " + intent.action + ": " + result)
                geofenceCallback?.accept(result)
            } else {
                Logs.error(LOG_TAG, "Ignoring " + intent.action + " broadcast: " + result)
            }
        } else {
            // No callback is registered, so a trip start may have been missed.
            Logs.error(LOG_TAG, TripStartMissedException().toString())
            if (LogManager.enabled)
                // The throw happens only when logging is enabled; otherwise the missed start is
                // just logged and the broadcast is dropped.
                throw TripStartMissedException()
        }
    }

    companion object {
        private val LOG_TAG = GeofenceBroadcastReceiver::class.java.simpleName

        const val GEOFENCE_BROADCAST_ACTION = "c.i.gta.geofence"

        /**
         * Static so that a receiver instance created by the system can reach the listener of the
         * running monitor.
         */
        internal var geofenceCallback: GeofenceListener? = null
    }

}
