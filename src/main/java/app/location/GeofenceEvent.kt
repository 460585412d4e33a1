/*
 * Geofence event data; by default it reports an error, entering, and no location.
 */
package app.location

import android.location.Location

open class GeofenceEvent(var hasError: Boolean = true, var isEnter: Boolean = true, var location: Location? = null)
