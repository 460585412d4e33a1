/*
 * Holds one process-wide LocationUpdates and one GeofenceService, both created when the object is
 * first accessed, and hands out those same instances.
 */
package app.location

import app.location2.GeofenceController
import app.location2.LocationUpdates as LocationUpdatesImpl

object GeofenceProvider {
    private val locationUpdates: LocationUpdates = LocationUpdatesImpl()
    private val geofenceService: GeofenceService = GeofenceController()

    fun getLocationUpdates(): LocationUpdates = locationUpdates

    fun getGeofenceService(): GeofenceService = geofenceService
}
