/*
 * Holds the local trip table and the sync step that reconciles it with a freshly fetched list.
 * replaceTrips reads the passenger-flagged trips in the fetched range, deletes those the new list
 * lacks, optionally trims older ones, and then upserts the list, all inside one transaction. Date
 * comparisons go through SQLite's datetime() on both sides.
 */
package app.badge.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.joda.time.DateTime
import app.data.trip.Trip2

@Dao
interface TripDao {

    /**
     * Only rows with passengerFlag set are returned, newest start first, and both bounds are
     * inclusive.
     */
    @Query("SELECT * FROM trips WHERE passengerFlag AND datetime(startDateTime) BETWEEN datetime(:from) AND datetime(:to) ORDER BY datetime(startDateTime) DESC")
    fun getTripsBetween(from: DateTime, to: DateTime): List<Trip2>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTrips(trips: List<Trip2>)

    /**
     * Both flag updates also stamp lastUpdatedTimestamp with the given value. A tripId with no row
     * changes nothing.
     */
    @Query("UPDATE trips SET passengerFlag = 1, lastUpdatedTimestamp = :lastModified WHERE tripId = :tripId")
    fun setPassengerFlag(tripId: Int, lastModified: Long)

    @Query("UPDATE trips SET passengerFlag = 0, lastUpdatedTimestamp = :lastModified WHERE tripId = :tripId")
    fun clearPassengerFlag(tripId: Int, lastModified: Long)

    @Query("DELETE FROM trips WHERE datetime(startDateTime) < datetime(:fromDate)")
    fun deleteBefore(fromDate: DateTime)

    @Query("DELETE FROM trips WHERE tripId IN (:tripIds)")
    fun deleteByIds(tripIds: List<Int>)

    @Query("DELETE FROM trips")
    fun deleteAll()

    /**
     * Filters on isPassenger, not passengerFlag, and hands Room's paging source the trips newest
     * first.
     */
    @Query("SELECT * FROM trips WHERE NOT isPassenger ORDER BY datetime(startDateTime) DESC")
    fun getPagedNonPassengerTrips(): DataSource.Factory<Int, Trip2>

    /** Replace trips + prune older ones. */
    @Transaction
    fun replaceTrips(tripsToInsert: List<Trip2>, removeOlder: Boolean) {
        // Sorted ascending by start, so first is the oldest fetched trip and last is the newest.
        val insertedSorted = tripsToInsert
            .sortedWith(compareBy { it.startDateTime })

        val insertedIds = insertedSorted.map { it.tripId }

        // Delete stored trips in the same date range that are not among the new ones
        val existingIds: List<Int> = if (insertedSorted.isNotEmpty()) {
            val oldest = insertedSorted.first().startDateTime
            val newest = DateTime.now()
            // The range runs up to now. Stored passenger trips from the oldest fetched start
            // onward are candidates for deletion, while trips without passengerFlag are never read
            // here.
            getTripsBetween(oldest, newest).map { it.tripId }
        } else {
            emptyList()
        }

        val toDelete = existingIds.filter { it !in insertedIds }
        if (toDelete.isNotEmpty()) {
            deleteByIds(toDelete)
        }

        // Trim anything older than the newest inserted trip if flag is set
        if (removeOlder && insertedSorted.isNotEmpty()) {
            // This runs before the insert so the fetched trips themselves survive. With starts at
            // 08:00, 12:00 and 18:00, every stored trip before 18:00 is deleted, and then all
            // three are written back.
            deleteBefore(insertedSorted.last().startDateTime)
        }

        // Insert (or replace) the given trips
        insertTrips(tripsToInsert)
    }
}
