package app.location

import app.location2.GeofenceController
import location2.LocationUpdates as LocationUpdatesImpl

/**
 * Process-wide singletons, created once when this object is first accessed.
 */
object GeofenceProvider {
    val locationUpdates: LocationUpdates = LocationUpdatesImpl()
    val geofenceService: GeofenceService = GeofenceController()
}
