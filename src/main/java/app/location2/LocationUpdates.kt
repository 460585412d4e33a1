/*
 * Delivers fused location updates as shared flows, one per distinct LocationRequest, using Android
 * broadcasts as the transport. subscribeToLocationUpdates returns the cached flow for a request,
 * or builds one whose producer registers a private broadcast receiver, asks the fused provider to
 * send results to a matching PendingIntent, and forwards each result's last location into the
 * flow. The producer runs only while the flow has subscribers. When the last subscriber leaves,
 * updates are removed and the receiver is unregistered, and a new subscriber starts the producer
 * again. The newest location is also stored in lastLocation.
 */
package app.location2

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresPermission
import app.logging2.Logs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class LocationUpdates() : app.location.LocationUpdates() {

    companion object {
        private val TAG2 = LocationUpdates::class.java.simpleName

        /** Action of the broadcasts that carry location results to this app. */
        private const val ACTION_PROCESS_UPDATES = "com.norsatia.android.ACTION_PROCESS_UPDATES"

        /** High-accuracy request with a one-second interval. */
        private val HIGH_ACCURACY_REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(1000L)
            .setWaitForAccurateLocation(false)

        /** Default request used when none is given. */
        private val DEFAULT_REQUEST = HIGH_ACCURACY_REQUEST

        private fun logFailure(exc: Exception) {
            Logs.error(TAG2, "Failed to subscribe to locations: $exc")
        }

        /** High-accuracy request with a 100 ms interval. */
        private val FAST_REQUEST = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(100)
    }

    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Created on first use and shared by all flows. Nothing here cancels it, so the shared flows
     * and their send jobs run in it for as long as this object lives.
     */
    private val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.IO) }

    // Cache of shared flows per location request.
    private val flows = mutableMapOf<LocationRequest, SharedFlow<Location>>()

    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    override fun subscribeToLocationUpdates(context: Context, locationRequest: LocationRequest?): SharedFlow<Location> {
        // Replaced on every call. Every flow uses whichever client was fetched last, both to
        // request updates and to remove them.
        locationClient = LocationServices.getFusedLocationProviderClient(context.applicationContext)

        Logs.debug(TAG2, "Subscribing to location")
        val request = locationRequest ?: DEFAULT_REQUEST
        // The cache is keyed by LocationRequest equality, so equal requests share one flow and one
        // fused subscription.
        return flows[request] ?: run {
            // Each new flow gets its own action, built from the cache size: the first is the base
            // action plus ".0" and the second the base action plus ".1". Each receiver therefore
            // picks up only its own request's broadcasts.
            val action = "$ACTION_PROCESS_UPDATES.${flows.size}"
            val context = context.applicationContext
            val flow = callbackFlow<Location> {
                Logs.debug(TAG2, "Creating Location producer $this ${this@LocationUpdates}")

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        // Broadcasts with any other action, and null intents, are ignored.
                        if (intent != null && action == intent.action) {
                            LocationResult.extractResult(intent)?.let { locationResult ->
                                lastLocation = locationResult.lastLocation

                                // lastLocation is updated even if nothing is sent. A result that
                                // has no last location is skipped.
                                scope.value.launch {
                                    val result = trySend(locationResult.lastLocation ?: return@launch)
                                    // A failed send, for example after the producer's channel has
                                    // closed, is only logged.
                                    if (result.isFailure) {
                                        Logs.error(TAG2, "Failed to send data: ${result.exceptionOrNull()}")
                                    }
                                }
                            }
                        }
                    }
                }
                // On Android 13 and later the receiver is registered as not exported, so
                // broadcasts from other apps cannot reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(receiver, IntentFilter(action))
                }

                // A failed request is only logged, and the flow then emits nothing.
                locationClient?.requestLocationUpdates(request, createPendingIntent(context, action))?.addOnFailureListener {
                    logFailure(it)
                }
                // Called when nothing is listening for locations.
                awaitClose {
                    Logs.debug(TAG2, "Closing Location producer $this ${this@LocationUpdates}")
                    // Remove subscriptions.
                    locationClient?.removeLocationUpdates(createPendingIntent(context, action))
                    // Unregistering here undoes the registration above. The next subscriber runs
                    // the whole producer again.
                    context.unregisterReceiver(receiver)
                }
            }.shareIn(scope.value, SharingStarted.WhileSubscribed(), 0)

            // The flow is cached after shareIn, so the next call with an equal request returns the
            // same flow. Because replay is 0, a late subscriber waits for the next update.
            // WhileSubscribed with no timeout stops the producer as soon as the last subscriber
            // leaves.
            flows.put(request, flow)
            flow
        }
    }

    /**
     * Request code 0 is shared, but the action differs per flow, so each request gets its own
     * PendingIntent. FLAG_UPDATE_CURRENT reuses the intent for the same action. FLAG_MUTABLE on
     * Android 12 and later lets the fused provider add the result extras.
     */
    private fun createPendingIntent(context: Context, action: String): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(action).setPackage(context.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createPendingIntent(context: Context): PendingIntent {
        // Broadcast that delivers location updates to the receiver registered above.
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(ACTION_PROCESS_UPDATES).setPackage(context.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
