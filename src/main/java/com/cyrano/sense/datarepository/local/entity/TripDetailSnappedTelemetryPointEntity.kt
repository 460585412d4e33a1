package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyrano.sense.map.models.Coordinates

/**
 * One snapped telemetry point of a trip's route.
 */
@Entity(tableName = "tripDetailSnappedTelemetryPoints")
class TripDetailSnappedTelemetryPointEntity(
        var tripId: Int? = null,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
) {
    // Null until inserted, so Room generates the key and a trip can have many point rows.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    companion object {
        /**
         * One row per point, in the order given, all under the same trip.
         */
        @JvmStatic
        fun fromCoordinates(tripId: Int, coordinates: List<Coordinates>) =
                coordinates.map { TripDetailSnappedTelemetryPointEntity(tripId, it.latitude, it.longitude) }
    }
}
