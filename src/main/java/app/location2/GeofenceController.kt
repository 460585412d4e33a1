/*
 * Registers circular geofences with Google Play services and turns the broadcast intents those
 * geofences fire into readable events. A caller takes a fresh GeofenceRegistrar from
 * geofencingClient, adds geofences and listeners through its chained methods, and then starts it.
 * doStart submits everything held in the registrar's builder as one request, and doStop removes
 * whatever is registered under the registrar's pending intent. Adding and removing both log their
 * outcome and report to the same pair of listeners. Incoming intents are parsed by GeofenceEvent,
 * which sets the error, direction and location fields and builds the text that toString returns.
 */
package app.location2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import app.location.GeofenceService
import app.location.GeofencingClient
import app.logging2.Logs
import app.permissions.DsProviderPermission
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import app.permission3.PermissionCheckerBase
import app.permission3.ProviderRequest
import app.permissions.PermissionRequestHandler
import android.content.BroadcastReceiver

/**
 * Provides the [GeofenceRegistrar] class that can be used to set up geofences that can be
 * later registered.
 *
 * The [GeofenceController] parses geofence intents into [GeofenceEvent]s.
 */
open class GeofenceController : PermissionCheckerBase<app.location.GeofenceEvent>(), GeofenceService {

    /**
     * This is a getter, not a stored value. Each read builds a new registrar with an empty request
     * builder, so geofences added through one read are not seen by the next. Keep the returned
     * instance and chain on it.
     */
    override val geofencingClient: GeofenceRegistrar get() = GeofenceRegistrar()

    override fun parseIntent(intent: Intent): app.location.GeofenceEvent = GeofenceEvent(intent)

    /**
     * Holds geofences in one request builder until doStart sends them. The builder is never
     * cleared here, so starting the same instance again resubmits every geofence added so far.
     */
    open class GeofenceRegistrar : ProviderRequest<app.location.GeofenceEvent, GeofenceRegistrar>(), GeofencingClient {
        private val geofenceBuilder = GeofencingRequest.Builder()
        override fun parseResult(intent: Intent): app.location.GeofenceEvent = GeofenceEvent(intent)

        // Takes only the latitude and longitude from the Location. Altitude, accuracy and the
        // other fields are ignored.
        override fun addGeofence(
            id: String,
            location: Location,
            radius: Float,
            enter: Boolean,
            immediate: Boolean
        ): GeofencingClient =
            addCircularGeofence(id, location.latitude, location.longitude, radius, enter, immediate)

        // The annotation only silences lint about the location permission that addGeofences needs.
        // No permission is checked in this method.
        @SuppressLint("MissingPermission")
        override fun doStart(
            context: Context,
            logMessage: String?
        ) {
            val geofencingClient = LocationServices.getGeofencingClient(context)
            val geofence = geofenceBuilder.build()
            val pendingIntent = createPendingIntent(context)
            // Registration is asynchronous. doStart returns before the outcome is known, and the
            // outcome arrives later through one of the two listeners below.
            val task = geofencingClient.addGeofences(geofence, pendingIntent)
            task.addOnSuccessListener {
                onAddSucceeded(logMessage, this, it)
            }
            task.addOnFailureListener {
                onAddFailed(logMessage, this, it)
            }
        }

        override fun doStop(context: Context, logMessage: String?) {
            val geofencingClient = LocationServices.getGeofencingClient(context)
            val task = geofencingClient
                .removeGeofences(createPendingIntent(context))
            task.addOnSuccessListener {
                onRemoveSucceeded(logMessage, this, it)
            }
            task.addOnFailureListener {
                onRemoveFailed(logMessage, this, it)
            }
        }

        // The task result carries no value, so only the log line and the success callback matter.
        // Both callers pass this same registrar in.
        private fun onAddSucceeded(
            logMessage: String?,
            registrar: GeofenceRegistrar,
            @Suppress("UNUSED_PARAMETER") it: Void?
        ) {
            Logs.debug(TAG, "$logMessage set")
            registrar.getSuccessListener()?.onSuccess()
        }

        // Logs the exception with the caller's message, for example "home fence not set", and a
        // null logMessage prints as "null not set". It then hands the same exception to the
        // failure listener if one is set.
        private fun onAddFailed(
            logMessage: String?,
            registrar: GeofenceRegistrar,
            it: Exception
        ) {
            Logs.errorWithThrowable(TAG, "$logMessage not set", it)
            registrar.getFailureListener()?.onFailure(it)
        }

        private fun onRemoveSucceeded(
            logMessage: String?,
            registrar: GeofenceRegistrar,
            @Suppress("UNUSED_PARAMETER") it: Void?
        ) {
            Logs.debug(TAG, "$logMessage removed")
            registrar.getSuccessListener()?.onSuccess()
        }

        // The remove path uses the same listeners as the add path, so a listener cannot tell
        // whether an add or a remove finished.
        private fun onRemoveFailed(
            logMessage: String?,
            registrar: GeofenceRegistrar,
            it: Exception
        ) {
            Logs.errorWithThrowable(TAG, "$logMessage not removed", it)
            registrar.getFailureListener()?.onFailure(it)
        }

        override fun setFailureListener(onFailureListener: PermissionRequestHandler.FailureCallback): GeofencingClient =
            withFailureListener(onFailureListener)

        override fun setSuccessListener(onSuccessListener: PermissionRequestHandler.SuccessCallback): GeofencingClient =
            withSuccessListener(onSuccessListener)

        override fun registerReceiver(action: String, manifestReceiverClass: Class<out BroadcastReceiver>): GeofencingClient =
            withManifestReceiver(action, manifestReceiverClass)

        /**
         * Removes the geofences of this app's pending intent, logging the outcome under logMessage.
         */
        override fun withLoggingEnabled(context: Context, logMessage: String): GeofencingClient =
            stop(context, logMessage)

        /** Adds a circular geofence to the pending geofencing request. */
        open fun addCircularGeofence(
            id: String,
            latitude: Double,
            longitude: Double,
            radius: Float,
            enter: Boolean,
            immediate: Boolean
        ): GeofencingClient {
            // setInitialTrigger applies to the whole request, so each call overwrites it and the
            // last geofence added decides the initial trigger for every geofence in the builder.
            // Each geofence watches either ENTER or EXIT, not both. The value -1 is
            // Geofence.NEVER_EXPIRE, which keeps the geofence until it is removed.
            geofenceBuilder
                .setInitialTrigger(transitionType(enter, immediate))
                .addGeofence(
                    Geofence.Builder()
                        .setRequestId(id)
                        .setTransitionTypes(if (enter) Geofence.GEOFENCE_TRANSITION_ENTER else Geofence.GEOFENCE_TRANSITION_EXIT)
                        .setCircularRegion(latitude, longitude, radius)
                        .setExpirationDuration(-1)
                        .build()
                )
            return this
        }

        // Starting requires Google Play, fine location, background location and location services
        // turned on.
        override fun getPermissions(): List<DsProviderPermission> {
            return listOf(
                DsProviderPermission.getGooglePlay(),
                DsProviderPermission.getFineLocation(),
                DsProviderPermission.getBackgroundLocation(),
                DsProviderPermission.getLocationEnabled()
            )
        }

        // With immediate false, the initial trigger is the opposite of the watched transition, so
        // a fence watching enter, (true, false), gets INITIAL_TRIGGER_EXIT. With immediate true,
        // the recursion flips enter once: (true, true) becomes (false, false) and yields
        // INITIAL_TRIGGER_ENTER, which matches the watched transition.
        private fun transitionType(enter: Boolean, immediate: Boolean): Int {
            return if (immediate) transitionType(!enter, false) else if (enter) GeofencingRequest.INITIAL_TRIGGER_EXIT else GeofencingRequest.INITIAL_TRIGGER_ENTER
        }

        companion object {
            private val TAG = GeofenceRegistrar::class.java.simpleName
        }
    }

    /** Represents a geofence event. */
    class GeofenceEvent(intent: Intent) : app.location.GeofenceEvent() {
        /**
         * The empty value lasts only until init finishes, since every path in init assigns
         * message.
         */
        private var message = ""

        init {
            try {
                // fromIntent returns null for an intent that is not a geofencing broadcast. The !!
                // turns that null into an exception, and the catch below then marks the event as
                // an error.
                val geofencingEvent = GeofencingEvent.fromIntent(intent)!!
                hasError = geofencingEvent.hasError()
                // Only a real ENTER sets isEnter. DWELL, EXIT and unknown codes all leave it
                // false.
                isEnter = geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                location = geofencingEvent.triggeringLocation
                if (hasError) {
                    message = "Geofence error: ${geofencingEvent.errorCode}"
                } else {
                    val geofenceTransition = geofencingEvent.geofenceTransition
                    // Unknown transition codes are labelled ENTER in the message, even though
                    // isEnter is false for them.
                    val transitionType = when (geofenceTransition) {
                        Geofence.GEOFENCE_TRANSITION_ENTER -> "ENTER"
                        Geofence.GEOFENCE_TRANSITION_DWELL -> "DWELL"
                        Geofence.GEOFENCE_TRANSITION_EXIT -> "EXIT"
                        else -> "ENTER"
                    }
                    // Get the geofences that were triggered.
                    // A single event can trigger multiple geofences.
                    val triggeringGeofences: List<Geofence> = geofencingEvent.triggeringGeofences.orEmpty()
                    val geofenceIds = triggeringGeofences.joinToString(",") { geofence ->
                        geofence.requestId
                    }
                    // Example: if fences "home" and "work" are exited together, the message is
                    // "Geofence event type=EXIT ids=home,work". With no triggering geofences, the
                    // ids part is empty.
                    message = "Geofence event type=$transitionType ids=$geofenceIds"
                }
            } catch (exc: Exception) {
                // Fields assigned before the failure keep their values, and the event is flagged
                // as an error.
                hasError = true
                message = "Invalid geofence Intent"
            }
        }

        override fun toString(): String = message
    }
}
