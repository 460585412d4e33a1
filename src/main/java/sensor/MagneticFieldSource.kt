/*
 * Exposes the default magnetic field sensor as batched readings: the SensorFlows flow goes through
 * shareAtFrequency, and null passes through unchanged.
 */
package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.MagneticFieldProvider
import raldalor.SensorEvent

class MagneticFieldSource : MagneticFieldProvider() {
    private val name = "Default"

    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_MAGNETIC_FIELD, frequency)
            ?.let { shareAtFrequency(it) }

    override fun getProviderId(): String = name

}
