package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import app.location.GeofenceProvider
import app.location.LocationUpdates
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import app.permissions.RecordObserver
import app.permissions.TelemetryRecord
import app.clock.SystemTimeSource

/**
 * Provides location records.
 */
class LocationRecordProvider : RecordObserver {
    /**
     * Used to hold the previous location.
     */
    private var previousLocation: Location? = null

    /**
     * Main coroutine scope.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * Subscribe to location records.
     */
    override fun subscribeToRecords(context: Context): SharedFlow<TelemetryRecord> {
        // The upstream flow starts when the first collector arrives and stops when the last
        // leaves; with replay 0 a late subscriber only sees records emitted after it joins.
        return flow {
            val updates = GeofenceProvider.getLocationUpdates().subscribeToLocationUpdates(context)
            // The previous location is passed so a missing speed can be estimated from it; a null
            // updates flow ends the flow without emitting anything.
            updates?.collect { val location = SpeedSpoofer.guessSpeedIfMissing(previousLocation, it)
                emit(LocationRecord(location))
                // Updated only after emitting, so each estimate uses the location emitted just
                // before it.
                previousLocation = location
            }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    }

    /**
     * CSV composite class to hold a single TelemetryRecord.
     *
     * Composite records contain, in CSV order:
     *  - gps_data.latitude
     *  - gps_data.longitude
     *  - gps_data.course
     *  - gps_data.fix (always 1)
     *  - gps_data.accuracy.horizontal
     *  - gps_data.speedKph
     *  - gps_data.altitude
     *  - gps_data.accuracy.horizontal
     */
    class LocationRecord(val location: Location,
                         override val timestamp: Long = SystemTimeSource.instance.currentTimeMillis(),
                         override val recordType: Int = 131) : TelemetryRecord {

        /**
         * Locale.US keeps the decimal separator a period, so commas inside numbers cannot break
         * the CSV fields. Speed is stored in m/s, so 10 m/s is written as 36.0.
         */
        override val payload: String
            get() = "%.6f,%.6f,%.1f,1,%.1f,%.1f,%.1f,%.1f".format(Locale.US,
                location.latitude,
                location.longitude,
                location.bearing,
                                                                // GPS fix is written as 1 by the format
                location.accuracy,      // Horizontal
                location.speed * 3.6, // Convert from meters/sec to KPH
                location.altitude,
                location.accuracy)      // Horizontal
    }
}
