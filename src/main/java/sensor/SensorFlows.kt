/*
 * Turns Android sensor callbacks into cached hot coroutine flows of SensorRecord values, one per
 * sensor type and rate. isAvailable must succeed first, because it stores the SensorManager that
 * getSensorFlow needs. Each reading is copied in the callback, then stamped with wall-clock time
 * and sent on the IO dispatcher. shareIn hands it to every current collector, and the listener
 * stays registered only while the flow has subscribers.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.logging2.Logs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import raldalor.SensorEvent as SensorRecord
import app.clock.SystemTimeSource

object SensorFlows {
    private val tag = this::class.java.simpleName

    /**
     * Stays null until isAvailable succeeds, and getSensorFlow returns null while it is.
     */
    private var sensorManager: SensorManager? = null

    fun isAvailable(context: Context): Boolean {
        if (sensorManager == null) {
            sensorManager =
                context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        }
        return (sensorManager != null)
    }

    private val ioScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * Keyed by flowKey, so the accelerometer (type 1) at 50 Hz is stored under "1:50". Entries are
     * never removed, so repeat calls return the same flow.
     */
    private val flowCache = mutableMapOf<String, SharedFlow<SensorRecord>>()

    /**
     * Returns a [SharedFlow] for the specified sensor type and [frequency] (in Hz),
     * cached per sensor type and frequency.
     * Returns `null` if no sensor manager is set or the sensor is not available.
     */
    fun getSensorFlow(sensorType: Int, frequency: Int): SharedFlow<SensorRecord>? {
        if(flowCache[flowKey(sensorType, frequency)] != null)
            return flowCache[flowKey(sensorType, frequency)]
        else {
            val manager = sensorManager ?: return null
            val sensor = manager.getDefaultSensor(sensorType) ?: return null
            val newFlow = callbackFlow<SensorRecord> {
                val listener = object : SensorEventListener {
                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                    override fun onSensorChanged(event: SensorEvent?) {
                        event?.let { data ->
                            val readings = data.values.copyOf()
                            val sensor = data.sensor.type
                            val elapsedNanos = data.timestamp
                            val accuracy = data.accuracy
                            ioScope.launch {
                                // The wall-clock time is taken when the coroutine runs, so it can
                                // lag the sensor's own elapsedNanos timestamp.
                                val nowInMillis = SystemTimeSource.instance.currentTimeMillis()

                                val event = SensorRecord(
                                    readings,
                                    sensor,
                                    accuracy,
                                    elapsedNanos,
                                    nowInMillis
                                )
                                // A failed send is logged and the reading is dropped, not retried.
                                val result = trySend(event)
                                if(result.isFailure)
                                    Logs.error(tag, "Failed to send data: ${result.exceptionOrNull()}")
                            }
                        }
                    }
                }
                manager.registerListener(listener, sensor, toDelayMicros(frequency))
                // Keeps the producer alive until shareIn cancels it. Under WhileSubscribed that
                // happens when the last subscriber leaves, and the listener is then unregistered.
                awaitClose { manager.unregisterListener(listener, sensor) }
            }
                .shareIn(
                    scope = ioScope,
                    started = SharingStarted.WhileSubscribed(),
                    replay = 0,
                )
            flowCache[flowKey(sensorType, frequency)] = newFlow
            return flowCache[flowKey(sensorType, frequency)]
        }
    }

    /**
     * Converts Hz to a sampling period in microseconds, so 50 Hz gives 20000. Frequency must be
     * positive, because zero throws ArithmeticException.
     */
    private fun toDelayMicros(freq: Int) = 1_000_000 / freq
    private fun flowKey(t: Int, f: Int) = "$t:$f"
}
