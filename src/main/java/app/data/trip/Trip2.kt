/*
 * Room entity for one row of the "trips" table, built from a remote TripGet by fromTrip. fromTrip
 * parses the ISO-8601 date-time strings into Joda values and stamps the time of the local update.
 * The coordinates and endDate properties are not stored; they are derived from the end position
 * and end time whenever an instance is constructed.
 */
package app.data.trip

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cyrano.sense.datarepository.remote.model.trips.TripGet
import com.cyrano.sense.map.models.Coordinates
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

@Entity(tableName = "trips")
data class Trip2(
     @PrimaryKey
     val tripId: Int,
     val summaryId: String,
     val endLatitude: Double,
     val endLongitude: Double,
     val score: Int,
     val navigated: Boolean,
     val distracted: Boolean,
     val startDateTime: DateTime,
     val endDateTime: DateTime,
     val isPassenger: Boolean,
     val passengerFlag: Boolean?,
     val lastModifiedTimestamp: Long,
     val lastUpdatedTimestamp: Long,
) {
     /**
      * Excluded from the table and rebuilt from the two stored end columns on every construction,
      * including when Room reads a row.
      */
     @Ignore
     val coordinates = Coordinates(endLatitude, endLongitude)
     /**
      * Takes the calendar day in the zone of endDateTime, so a late-evening end time can fall on
      * another day in a different zone.
      */
     @Ignore
     val endDate: LocalDate = endDateTime.toLocalDate()

     /**
      * Lists only the stored columns; the derived coordinates and endDate are not printed.
      */
     override fun toString(): String =
          "Trip(tripId=$tripId, summaryId=$summaryId, endLatitude=$endLatitude, endLongitude=$endLongitude, " +
               "score=$score, navigated=$navigated, distracted=$distracted, startDateTime=$startDateTime, " +
               "endDateTime=$endDateTime, isPassenger=$isPassenger, passengerFlag=$passengerFlag, " +
               "lastModifiedTimestamp=$lastModifiedTimestamp, lastUpdatedTimestamp=$lastUpdatedTimestamp)"

     companion object {
          /**
           * Joda parsing throws IllegalArgumentException on a malformed date string. isPassenger
           * is always false here; only passengerFlag carries the remote value. lastModified
           * becomes epoch millis.
           */
          @JvmStatic
          fun fromTrip(trip: TripGet) = Trip2(
               tripId = trip.tripId,
               summaryId = trip.summaryId,
               endLatitude = trip.endLatitude,
               endLongitude = trip.endLongitude,
               score = trip.score,
               navigated = trip.navigated,
               distracted = trip.distracted,
               startDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(trip.startDateTime),
               endDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(trip.endDateTime),
               passengerFlag = trip.isPassengerFlag,
               lastModifiedTimestamp = ISODateTimeFormat.dateTimeParser().parseDateTime(trip.lastModified).millis,
               lastUpdatedTimestamp = DateTimeUtils.currentTimeMillis(),
               isPassenger = false,
          )
     }
}
