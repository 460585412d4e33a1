package com.cyrano.sense.datarepository.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.trip.Trip2
import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CyranoDatabase on Robolectric's SQLite, through the first commit's DAO implementations. */
@RunWith(RobolectricTestRunner::class)
class CyranoDatabaseTest {

    private fun trip(id: Int, start: DateTime) =
        Trip2(id, "summary-$id", 45.5, -73.6, 90, false, false, start, start.plusMinutes(20), false, false, 0L, 0L)

    @Test
    fun storesAndReadsBackThroughTheDaos() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CyranoDatabase::class.java)
            .allowMainThreadQueries().build()

        val settings = db.userSettingsDao()
        settings.insert(UserSettingsEntity(insurance = false, serviceUpdates = true, promotionAndOffers = false))
        assertEquals(listOf(UserSettingsEntity(false, true, false)), settings.getAll().blockingGet())

        val trips = db.tripDao()
        val start = DateTime(2024, 5, 1, 8, 0, DateTimeZone.UTC)
        trips.insertTrips(listOf(trip(1, start), trip(2, start.plusHours(2))))
        trips.setPassengerFlag(2, 99L)
        assertEquals(listOf(2), trips.getTripsBetween(start.minusDays(1), start.plusDays(1)).map { it.tripId })
        db.close()
    }

    @Test
    fun deleteBeforeKeepsTheLaterTripsOfTheSameDay() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CyranoDatabase::class.java)
            .allowMainThreadQueries().build()
        val trips = db.tripDao()
        val start = DateTime(2024, 5, 1, 8, 0, DateTimeZone.UTC)
        trips.insertTrips(listOf(trip(1, start), trip(2, start.plusHours(2))))
        listOf(1, 2).forEach { trips.setPassengerFlag(it, 99L) }
        trips.deleteBefore(start.plusHours(1))
        assertEquals(listOf(2), trips.getTripsBetween(start.minusDays(1), start.plusDays(1)).map { it.tripId })
        db.close()
    }
}
