/*
 * Exposes the device's default accelerometer as batched readings by taking the SensorFlows flow
 * for the requested rate and passing it to shareAtFrequency.
 */
package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.AccelerometerProvider
import raldalor.SensorEvent

class AccelerometerSource : AccelerometerProvider() {

    private val name = "Default"

    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_ACCELEROMETER, frequency)?.let {
            shareAtFrequency(it)
        }

    override fun getProviderId(): String = name
}
