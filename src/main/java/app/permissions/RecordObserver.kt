package app.permissions

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow

/**
 * Observes data records (string records) for a given application.
 */
interface RecordObserver {

    /**
     * @param context environment configuration
     * @return stream of records that have been produced or will be produced
     * by the underlying application.
     */
    fun subscribeToRecords(context: Context): SharedFlow<TelemetryRecord>
}
