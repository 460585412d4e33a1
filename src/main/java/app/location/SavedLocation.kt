/*
 * Flat, Gson-serializable snapshot of an Android Location. fromLocation copies the fields and
 * keeps optional ones null when the Location lacks them, toJson and fromJson convert through Gson,
 * and toLocation rebuilds a Location.
 */
package app.location

import android.location.Location
import com.google.gson.Gson

data class SavedLocation(
    val provider: String,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val speed: Float?,
    val bearing: Float?,
    val accuracy: Float?
) {
    /**
     * Only non-null optional fields are set, so a missing altitude, speed, bearing or accuracy
     * leaves the new Location without that reading rather than setting it to zero.
     */
    fun toLocation(): Location {
        val location = Location(provider)
        location.latitude = latitude
        location.longitude = longitude

        if (altitude != null) location.altitude = altitude
        if (speed != null) location.speed = speed
        if (bearing != null) location.bearing = bearing
        if (accuracy != null) location.accuracy = accuracy

        return location
    }

    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object SavedLocationFactory {
        /**
         * Each has-check maps an absent reading to null; for example, a fix without speed gives
         * speed = null.
         */
        fun fromLocation(location: Location): SavedLocation {
            return SavedLocation(
                provider = location.provider.orEmpty(),
                timestamp = location.time,
                latitude = location.latitude,
                longitude = location.longitude,
                altitude = if (location.hasAltitude()) location.altitude else null,
                speed = if (location.hasSpeed()) location.speed else null,
                bearing = if (location.hasBearing()) location.bearing else null,
                accuracy = if (location.hasAccuracy()) location.accuracy else null
            )
        }

        fun fromJson(json: String): SavedLocation {
            val gson = Gson()
            return gson.fromJson(json, SavedLocation::class.java)
        }
    }
}
