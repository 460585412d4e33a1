package raldalor

import android.content.Context
import app.permissions.RecordObserver
import app.permissions.TelemetryRecord
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/**
 * Turns batches of gyroscope events into telemetry records at the frequency stored in
 * ProviderRegistry.
 */
abstract class GyroscopeProvider: RecordProvider(), RecordObserver {
    override fun subscribeToRecords(context: Context): SharedFlow<TelemetryRecord> {
        return flow {
            // The frequency is read when collection starts; a null flow completes without
            // emitting.
            recordsAtFrequency(ProviderRegistry.gyroscopeFrequency)?.let { flow ->
                flow.collect { sensorEvents ->
                    emit(toRecord(sensorEvents))
                }
            }
        }.shareIn(scope.value, SharingStarted.WhileSubscribed())
    }

    abstract fun recordsAtFrequency(frequency: Int): SharedFlow<List<SensorEvent>>?

    private val sampleRate: Int = 166
}
