package sensor

import android.hardware.Sensor
import kotlinx.coroutines.flow.SharedFlow
import raldalor.SensorRecord
import raldalor.TimedRecordsProvider
import raldalor.shareAtFrequency

class GyroscopeSource : TimedRecordsProvider() {

    private val name = "Default"

    /**
     * Returns null when no sensor manager is set or the device has no gyroscope.
     */
    override fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorRecord>>? =
        SensorFlows.getSensorFlow(Sensor.TYPE_GYROSCOPE, frequency)?.let {
            shareAtFrequency(it)
        }

    override fun getProviderId(): String = name

}
