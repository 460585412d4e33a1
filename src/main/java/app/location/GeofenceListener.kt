/*
 * Geofence listener as a single-method interface that receives GeofenceEvent results.
 */
package app.location

import app.permissions.PermissionRequestHandler

fun interface GeofenceListener : PermissionRequestHandler.ResultConsumer<GeofenceEvent>
