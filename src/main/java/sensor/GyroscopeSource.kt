/*
 * Exposes the default gyroscope as batched readings: the SensorFlows flow for the requested rate
 * goes through shareAtFrequency, and null passes straight through.
 */
package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.SensorEvent
import raldalor.GyroscopeProvider

class GyroscopeSource : GyroscopeProvider() {

    private val name = "Default"

    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_GYROSCOPE, frequency)?.let {
            shareAtFrequency(it)
        }

    override fun getProviderId(): String = name

}
