/*
 * Room result type that reads a trip detail row with its snapped telemetry points and snapped
 * events, each joined on tripId, and turns them into the TripDetail model. Room fills both child
 * lists when it runs a relation query. toTripDetail then copies the scalar columns, converts each
 * event row into a TripDetailEvent and reduces each telemetry row to its coordinates. Lists keep
 * the order in which Room returned the rows.
 */
package com.cyrano.sense.datarepository.local.entity.relation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Relation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrano.sense.datarepository.local.entity.TripDetailEntity
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedEventEntity
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedTelemetryPointEntity
import com.cyrano.sense.map.models.Coordinates
import app.data.trip.TripDetail
import app.data.trip.TripDetailEvent

@StabilityInferred(parameters = 0)
class TripDetailWithRelations : TripDetailEntity() {
    @Relation(
        parentColumn = "tripId",
        entityColumn = "tripId",
        entity = TripDetailSnappedTelemetryPointEntity::class
    )
    /**
     * Starts as an empty list, so toTripDetail can map it even when Room has not filled it.
     */
    var snappedTelemetryPoints: List<TripDetailSnappedTelemetryPointEntity> = listOf()

    @Relation(
        parentColumn = "tripId",
        entityColumn = "tripId",
        entity = TripDetailSnappedEventEntity::class
    )
    var snappedEvents: List<TripDetailSnappedEventEntity> = listOf()

    /**
     * A null summaryId becomes an empty string, and focusScore feeds distractedDrivingScore. All
     * other columns pass through under the same names.
     */
    fun toTripDetail() = TripDetail(
        tripId = tripId,
        summaryId = summaryId ?: "",
        tripStartTime = tripStartTime,
        tripEndTime = tripEndTime,
        distanceTravelled = distanceTravelled,
        tripDuration = tripDuration,
        maxSpeed = maxSpeed,
        averageSpeed = averageSpeed,
        overallScore = overallScore,
        accelerationScore = accelerationScore,
        brakingScore = brakingScore,
        speedingScore = speedingScore,
        distractedDrivingScore = focusScore,
        contextualScore = contextualScore,
        corneringScore = corneringScore,
        achmeaScore = achmeaScore,
        navigated = navigated,
        points = points,
        distractedDrivingDuration = distractedDrivingDuration,
        snappedEvents = snappedEvents.map {
            // Each stored event becomes a model event. The created value is wrapped in a Joda
            // DateTime, and latitude and longitude are joined into one Coordinates value.
            TripDetailEvent(
                created = org.joda.time.DateTime(it.created),
                position = Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                ),
                heading = it.heading,
                acceleration = it.acceleration,
                eventType = it.eventType,
                severityLevel = it.severityLevel,
                secondsOfDriving = it.secondsOfDriving,
                speed = it.speed,
                geometry = it.geometry?.run {
                    // The TypeToken keeps the generic list type that erasure would otherwise lose,
                    // so Gson can parse the geometry JSON array into Coordinates. A null geometry
                    // skips parsing and stays null.
                    val listType: java.lang.reflect.Type = object : TypeToken<List<Coordinates?>?>() {}.type
                    Gson().fromJson<List<Coordinates>>(it.geometry, listType)
                },
            )
        },
        snappedTelemetryPoints = snappedTelemetryPoints.map {
            // Telemetry rows keep only latitude and longitude. All other columns are dropped.
            Coordinates(
                latitude = it.latitude,
                longitude = it.longitude
            )
        },
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        hasEventsMap = hasEventsMap,
    )
}
