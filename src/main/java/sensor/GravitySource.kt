/*
 * Exposes the default gravity sensor through SensorFlows, both batched via shareAtFrequency and as
 * single readings.
 */
package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.GravityProvider
import raldalor.SensorEvent

class GravitySource : GravityProvider() {
    private val name = "Default"
    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_GRAVITY, frequency)?.let { shareAtFrequency(it) }

    override fun getProviderId(): String = name

    /**
     * Returns the cached single-reading flow directly, without batching; null when SensorFlows has
     * no sensor manager or no gravity sensor.
     */
    override fun recordAtFrequency(frequency: Int): SharedFlow<SensorEvent>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_GRAVITY, frequency)

}
