package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.trip.TripDetail
import org.joda.time.DateTime

/**
 * One trip's detail as a row of tripDetails, keyed by tripId; the snapped telemetry points and
 * events of the trip live in their own tables (see TripDetailWithRelations).
 */
@Entity(tableName = "tripDetails")
open class TripDetailEntity(
        @PrimaryKey
        var tripId: Int? = null,
        var summaryId: String? = null,
        var tripStartTime: DateTime = DateTime(0L),
        var tripEndTime: DateTime = DateTime(0L),
        var distanceTravelled: Double = 0.0,
        var tripDuration: Int = 0,
        var maxSpeed: Double = 0.0,
        var averageSpeed: Double = 0.0,
        var overallScore: Int = 0,
        var accelerationScore: Double = 0.0,
        var brakingScore: Double = 0.0,
        var speedingScore: Double = 0.0,
        var contextualScore: Double = 0.0,
        var corneringScore: Double = 0.0,
        var focusScore: Double = 0.0,
        var achmeaScore: Double = 0.0,
        var navigated: Boolean = false,
        var points: Int = 0,
        var distractedDrivingDuration: Int = 0,
        var lastUpdatedTimestamp: Long = 0L,
        var hasEventsMap: Boolean = false
) {
    companion object {
        /**
         * The detail's own fields only: its snapped events and telemetry points are stored
         * separately. The distracted driving score is kept in the focusScore column.
         */
        @JvmStatic
        fun fromTripDetail(tripDetail: TripDetail) = TripDetailEntity(
                tripId = tripDetail.tripId,
                summaryId = tripDetail.summaryId,
                tripStartTime = tripDetail.tripStartTime,
                tripEndTime = tripDetail.tripEndTime,
                distanceTravelled = tripDetail.distanceTravelled,
                tripDuration = tripDetail.tripDuration,
                maxSpeed = tripDetail.maxSpeed,
                averageSpeed = tripDetail.averageSpeed,
                overallScore = tripDetail.overallScore,
                accelerationScore = tripDetail.accelerationScore,
                brakingScore = tripDetail.brakingScore,
                speedingScore = tripDetail.speedingScore,
                contextualScore = tripDetail.contextualScore,
                corneringScore = tripDetail.corneringScore,
                focusScore = tripDetail.distractedDrivingScore,
                achmeaScore = tripDetail.achmeaScore,
                navigated = tripDetail.navigated,
                points = tripDetail.points,
                distractedDrivingDuration = tripDetail.distractedDrivingDuration,
                lastUpdatedTimestamp = tripDetail.lastUpdatedTimestamp,
                hasEventsMap = tripDetail.hasEventsMap
        )
    }
}
