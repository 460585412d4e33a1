/*
 * Base for sensor providers. shareAtFrequency groups a stream of events into fixed-size batches,
 * shared in a lazily created IO scope. toRecord formats a batch as a comma-separated SensorRecord
 * stamped with the current time.
 */
package raldalor

import android.hardware.Sensor
import app.clock.SystemTimeSource
import app.permissions.TelemetryRecord
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

abstract class RecordProvider {
    abstract fun getProviderId(): String
    private var rate = 1
    protected val scope = lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * Integer division: frequency 1 with rate 1 gives modulo 1. Events are emitted in batches of
     * modulo events.
     */
    protected fun shareAtFrequency(sensorEventFlow: SharedFlow<SensorEvent>, frequency: Int = 1): SharedFlow<List<SensorEvent>> {
        return flow<List<SensorEvent>> {
            val localEvents = ArrayList<SensorEvent>()
            // rate is never changed in the code shown, so the batch size equals frequency: with 3,
            // each list holds three events. Zero or a negative frequency makes every event its own
            // batch, since the size is at least 1 after each add.
            val modulo = frequency / rate.toInt()

            sensorEventFlow.collect {
                localEvents.add(it)
                if (localEvents.size >= modulo) {
                    // toList copies the buffer, so clearing it does not alter the emitted batch.
                    emit(localEvents.toList())
                    localEvents.clear()
                }
            }
        }.shareIn(scope.value, SharingStarted.WhileSubscribed())
    }

    protected fun toRecord(sensorEvents: List<SensorEvent>): TelemetryRecord {
        // first() throws on an empty list; batches from shareAtFrequency always hold at least one
        // event.
        val first = sensorEvents.first()
        // A null or unlisted sensor type falls back to the accelerometer code.
        val recordType = when (first?.sensorType) {
            Sensor.TYPE_MAGNETIC_FIELD -> MAGNETIC_FIELD
            Sensor.TYPE_GYROSCOPE -> GYROSCOPE
            Sensor.TYPE_ACCELEROMETER -> ACCELEROMETER
            Sensor.TYPE_LINEAR_ACCELERATION -> LINACCEL
            Sensor.TYPE_GRAVITY -> GRAVITY
            else -> ACCELEROMETER
        }


        // The payload is the frequency followed by x, y and z of each event to three decimals.
        // Locale.US makes the decimal mark a dot, so two events give
        // "1,0.100,0.200,0.300,0.400,0.500,0.600". Every event needs at least three values.
        val recordData = StringBuilder().apply {
            append(ProviderRegistry.accelerometerFrequency)
            append(fieldSeparator)
            sensorEvents.forEachIndexed { index, event ->
                append(String.format(Locale.US, "%.3f", event.values[0]))
                append(fieldSeparator)
                append(String.format(Locale.US, "%.3f", event.values[1]))
                append(fieldSeparator)
                append(String.format(Locale.US, "%.3f", event.values[2]))
                /**
                 * if there are more objects getting collected,
                 * append a separator
                 */
                if (index < sensorEvents.size - 1) append(fieldSeparator)
            }
        }.toString()

        // The timestamp is taken when the record is built, not from the events.
        val timestamp = SystemTimeSource.instance.currentTimeMillis()
        return SensorRecord(recordType, timestamp, recordData)
    }

    data class SensorRecord(override val recordType: Int, override val timestamp: Long, override val payload: String) : TelemetryRecord {
        override fun toString(): String {
            return "$recordType$fieldSeparator$timestamp$fieldSeparator$payload"
        }
    }

    companion object {
        private const val ACCELEROMETER = 128
        private const val GRAVITY = 848
        private const val GYROSCOPE = 166
        private const val LINACCEL = 129
        private const val MAGNETIC_FIELD = 150
        private const val fieldSeparator = ","
    }
}
