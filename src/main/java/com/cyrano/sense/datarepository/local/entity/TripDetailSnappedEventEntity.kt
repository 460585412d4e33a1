package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One snapped driving event of a trip: created is the event time in epoch millis and geometry the
 * event's path as a Gson JSON list of coordinates.
 */
@Entity(tableName = "tripDetailSnappedEvents")
class TripDetailSnappedEventEntity(
        var tripId: Int? = null,
        var created: Long = 0L,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var heading: Double? = null,
        var acceleration: Double? = null,
        var eventType: String = "",
        var severityLevel: String? = null,
        var secondsOfDriving: Int? = null,
        var speed: Double? = null,
        var geometry: String? = null
) {
    // Null until inserted, so Room generates the key and a trip can have many event rows.
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
}
