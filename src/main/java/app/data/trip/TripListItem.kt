/*
 * Maps a Trip2 summary onto the fields a trip list row needs, through a factory that accepts null.
 */
package app.data.trip

import com.cyrano.sense.map.models.Coordinates
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class TripListItem(
        val tripId: Int,
        val summaryId: String,
        val score: Int,
        val startTime: DateTime,
        val endTime: DateTime,
        val date: LocalDate,
        val position: Coordinates,
        val distracted: Boolean,
        val passengerFlag: Boolean?
) {
    companion object {
        @JvmStatic
        fun fromSummary(trip: Trip2?): TripListItem? {
            // A null summary yields null rather than throwing, so callers must handle a missing
            // item.
            return if (trip != null) {
                // Fields copy straight across, but date is taken from the trip's end date, so a
                // trip running past midnight is dated by the day it ended.
                TripListItem(
                        tripId = trip.tripId,
                        summaryId = trip.summaryId,
                        score = trip.score,
                        startTime = trip.startDateTime,
                        endTime = trip.endDateTime,
                        date = trip.endDate,
                        position = trip.coordinates,
                        distracted = trip.distracted,
                        passengerFlag = trip.passengerFlag
                )
            } else {
                null
            }
        }
    }
}
