/*
 * Exposes the default linear acceleration sensor as batched readings, passing the SensorFlows flow
 * to shareAtFrequency and returning null when none exists.
 */
package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.LinearAccelerationProvider
import raldalor.SensorEvent

class LinearAccelerationSource : LinearAccelerationProvider() {
    private val name = "Default"

    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_LINEAR_ACCELERATION, frequency)
            ?.let { shareAtFrequency(it) }

    override fun getProviderId(): String = name

}
