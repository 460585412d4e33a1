/*
 * Chainable geofencing setup: each configuration call returns a GeofencingClient, so callers can
 * set listeners, add geofences, register a receiver, enable logging and start in one expression.
 * Results arrive as GeofenceEvent through the inherited PermissionRequestHandler.
 */
package app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.location.Location
import app.permissions.PermissionRequestHandler

interface GeofencingClient : PermissionRequestHandler<GeofenceEvent> {
    fun setFailureListener(onFailureListener: PermissionRequestHandler.FailureCallback): GeofencingClient
    fun setSuccessListener(onSuccessListener: PermissionRequestHandler.SuccessCallback): GeofencingClient
    fun addGeofence(id: String, location: Location, radius: Float, isEnter: Boolean, triggerImmediately: Boolean = false): GeofencingClient
    fun registerReceiver(action: String, manifestReceiverClass: Class<out BroadcastReceiver>): GeofencingClient
    fun withLoggingEnabled(context: Context, logMessage: String): GeofencingClient
    fun start(context: Context, logMessage: String?): GeofencingClient
}
