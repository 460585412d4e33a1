/*
 * Places one geofence at the device's last known location, and defers the work when there is no
 * fix yet or the fix is too coarse. setGeofenceAtCurrentLocation reads the last location, or waits
 * for the first update, and passes it to handleLastLocation. A fix coarser than 1000 m schedules a
 * wakeup alarm five minutes ahead. The alarm's broadcast returns to onReceive, which runs the same
 * path again with the stored radius. A usable fix is saved to preferences and registered through
 * GeofenceMonitor's client.
 */
package com.melriro.mobile.android.welvelio

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.annotation.VisibleForTesting
import app.clock.SystemTimeSource
import app.location.GeofenceProvider
import app.location.LocationUpdates
import app.location.SavedLocation
import app.logging2.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Receiver for the alarm that retries setting the geofence at the current location when the last
 * location was not accurate enough.
 */
class GeofenceLocationFinder : BroadcastReceiver()  {
    override fun onReceive(context: Context, intent: Intent) {
        // Only the retry alarm's action is handled, and any other broadcast is ignored.
        if (intent.action == ACTION_GEOFENCE_LOCATION_ALARM) {
            Logs.debug(LOG_TAG, "Alarm received with action " + intent.action)
            // The radius travels in the alarm intent, and 50 is used if the extra is missing.
            val radius = intent.getFloatExtra(EXTRA_INITIAL_RADIUS, DEFAULT_RADIUS)
            // Retries pass no callbacks, so the first caller never hears about a geofence added
            // later.
            setGeofenceAtCurrentLocation(context, radius, null)
        }
    }

    companion object {
        private val LOG_TAG = GeofenceLocationFinder::class.java.simpleName
        private const val GEOFENCE_LOCATION_PREF = "ims.sdk.current.geofence"
        private const val ACTION_GEOFENCE_LOCATION_ALARM = "ims.sdk.ACTION_GEOFENCE_LOCATION_ALARM"
        private const val EXTRA_INITIAL_RADIUS = "initialRadius"
        private const val LAST_UPDATED_LOCATION_ID = "geo_id_0"
        private const val DEFAULT_RADIUS = 50f

        @VisibleForTesting
        internal fun handleLastLocation(
            context: Context,
            lastLocation: Location,
            initialRadius: Float,
            callbacks: GTACallbacks?
        ) {
            // Accuracy is a radius in meters, so a 1500 m fix is retried while a fix of exactly
            // 1000 m is accepted.
            if (lastLocation.accuracy > 1000) {
                Logs.debug(
                    LOG_TAG,
                    "Can't add geofence due to low accuracy (" + lastLocation.accuracy + "), going to retry location request"
                )
                // Set an alarm that sends the broadcast to this receiver directly.
                val intent = Intent(ACTION_GEOFENCE_LOCATION_ALARM, null, context, GeofenceLocationFinder::class.java)
                intent.putExtra(EXTRA_INITIAL_RADIUS, initialRadius)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                var pIntent: PendingIntent
                // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                // given there, and older versions get no flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
                else
                    pIntent = PendingIntent.getBroadcast(context, 0, intent, 0)

                // The alarm wakes the device at boot-relative time plus 300000 ms (5 min). An
                // alarm set with an equal PendingIntent replaces this one, so repeated coarse
                // fixes leave a single pending retry.
                alarmManager.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemTimeSource.instance.elapsedRealtime() + 5 * 60 * 1000,
                    pIntent
                )
            } else {
                Logs.debug(LOG_TAG, "Adding geofence at location $lastLocation")

                // Save current location for future reference.
                ImsPreferences.putString(
                    context,
                    GEOFENCE_LOCATION_PREF,
                    SavedLocation.fromLocation(lastLocation).toJson()
                )
                // The callbacks are reached only through the success and failure listeners built
                // in createGeofenceRequest.
                GeofenceMonitor.createGeofenceRequest(callbacks)
                    .addGeofence(LAST_UPDATED_LOCATION_ID, lastLocation, initialRadius, false)
                    .start(context, "Geofence")
            }
        }

        /**
         * Sets GeoZone with the given radius at the current location.
         *
         * @param context - app context
         * @param initialRadius - radius of an initial geofence
         * @param callbacks - notified about the result of adding the geofence
         */
        internal fun setGeofenceAtCurrentLocation(context: Context, initialRadius: Float, callbacks: GTACallbacks?) {
            val geofenceLocationProvider: LocationUpdates = GeofenceProvider.getLocationUpdates()
            val lastLocation = geofenceLocationProvider.lastLocation
            if (lastLocation != null) {
                handleLastLocation(context, lastLocation, initialRadius, callbacks)
            } else {
                // No last location: subscribe to location updates and use the first one received.
                CoroutineScope(Dispatchers.IO).launch {
                    // If the subscription returns null, the coroutine ends without a geofence.
                    // Otherwise cancel() after the first handled location stops collection, so
                    // only one update is used.
                    GeofenceProvider.getLocationUpdates().subscribeToLocationUpdates(context)?.collect { location ->
                        handleLastLocation(context, location, initialRadius, callbacks)
                        cancel()
                    }
                }
            }
        }
    }
}
