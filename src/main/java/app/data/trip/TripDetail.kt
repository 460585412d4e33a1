/*
 * Holds the full detail of one driving trip (timings, distance, speeds, per-category scores,
 * points and optional map data) and builds it from the remote TripDetailGet response. The
 * companion factory copies most response fields one to one and parses the two time strings into
 * Joda DateTime values. It leaves the snapped event and telemetry lists null and stamps
 * lastUpdatedTimestamp with the current clock.
 */
package app.data.trip

import com.cyrano.sense.datarepository.remote.model.trips.TripDetailGet
import com.cyrano.sense.map.models.Coordinates
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.format.ISODateTimeFormat

/**
 * Immutable value type; tripId and the two snapped lists are the only nullable fields, and copy()
 * is the way to attach map data after fromTripDetail has left the lists null.
 */
data class TripDetail(

        val tripId: Int?,

        val summaryId: String,
        val tripStartTime: DateTime,
        val tripEndTime: DateTime,
        val distanceTravelled: Double,
        val tripDuration: Int,
        val maxSpeed: Double,
        val averageSpeed: Double,

        val overallScore: Int,
        val accelerationScore: Double,
        val brakingScore: Double,
        val speedingScore: Double,
        val distractedDrivingScore: Double,
        val contextualScore: Double,
        val corneringScore: Double,
        val achmeaScore: Double,
        val navigated: Boolean,
        val points: Int,

        val distractedDrivingDuration: Int,
        val snappedEvents: List<TripDetailEvent>?,
        val snappedTelemetryPoints:List<Coordinates>?,
        val lastUpdatedTimestamp: Long,
        val hasEventsMap: Boolean
) {
    companion object {
        @JvmStatic
        fun fromTripDetail(tripDetail: TripDetailGet) = TripDetail(
                tripId = tripDetail.id,
                summaryId = tripDetail.summaryId,
                tripStartTime = ISODateTimeFormat.dateTimeParser().parseDateTime(tripDetail.tripStartTime),
                tripEndTime = ISODateTimeFormat.dateTimeParser().parseDateTime(tripDetail.tripEndTime),
                distanceTravelled = tripDetail.distanceTravelled,
                tripDuration = tripDetail.tripDuration,
                maxSpeed = tripDetail.maxSpeed,
                averageSpeed = tripDetail.averageSpeed,
                overallScore = tripDetail.overallScore,
                accelerationScore = tripDetail.accelerationScore,
                brakingScore = tripDetail.brakingScore,
                speedingScore = tripDetail.speedingScore,
                distractedDrivingScore = tripDetail.distractedDrivingScore,
                contextualScore = tripDetail.contextualScore,
                corneringScore = tripDetail.corneringScore,
                achmeaScore = tripDetail.achmeaScore,
                navigated = tripDetail.isNavigated,
                points = tripDetail.points,
                distractedDrivingDuration = tripDetail.distractedDrivingDuration,
                snappedEvents = null,
                snappedTelemetryPoints = null,
                lastUpdatedTimestamp = DateTimeUtils.currentTimeMillis(),
                hasEventsMap = tripDetail.hasEventsMap
        )
    }
}
