/*
 * Writes a trip's snapped telemetry points and events into their tables in one transaction,
 * tagging every row with the given tripId. Telemetry becomes entities through the entity's
 * fromCoordinates factory, events are mapped field by field, and both inserts replace rows with
 * clashing keys.
 */
package app.badge.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.google.gson.Gson
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedEventEntity
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedTelemetryPointEntity
import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents

@Dao
abstract class TripDetailSnappedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTelemetry(telemetry: List<TripDetailSnappedTelemetryPointEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvents(events: List<TripDetailSnappedEventEntity>)

    @Transaction
    open fun insertTelemetryAndEvents(tripId: Int, telemetryAndEvents: TripTelemetryAndEvents) {
        // Each empty list skips its insert, so a trip with events but no telemetry still stores
        // its events.
        if (telemetryAndEvents.telemetry.isNotEmpty()) {
            val telemetry = TripDetailSnappedTelemetryPointEntity.fromCoordinates(
                tripId,
                telemetryAndEvents.telemetry
            )
            insertTelemetry(telemetry)
        }
        if (telemetryAndEvents.events.isNotEmpty()) {
            // created is stored as its millis value and position is split into latitude and
            // longitude. geometry is serialized to a JSON string with Gson.
            val events = telemetryAndEvents.events.map {
                TripDetailSnappedEventEntity(
                    tripId = tripId,
                    created = it.created.millis,
                    latitude = it.position.latitude,
                    longitude = it.position.longitude,
                    heading = it.heading,
                    acceleration = it.acceleration,
                    eventType = it.eventType,
                    severityLevel = it.severityLevel,
                    secondsOfDriving = it.secondsOfDriving,
                    speed = it.speed,
                    geometry = Gson().toJson(it.geometry)
                )
            }
            insertEvents(events)
        }
    }
}
