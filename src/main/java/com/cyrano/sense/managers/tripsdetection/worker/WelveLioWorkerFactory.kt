package com.cyrano.sense.managers.tripsdetection.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.cyrano.sense.managers.tripsdetection.WelveLioManager
import settings.PreferencesStore

/**
 * The app's WorkManager builds [WelveLioWorker] with the settings and the trip detection manager;
 * other workers (null here) are built as WorkManager builds them, from the context and parameters.
 */
class WelveLioWorkerFactory(
    private val settingsManager: PreferencesStore,
    private val tripsDetectionManager: dagger.Lazy<WelveLioManager>
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == WelveLioWorker::class.java.name) {
            WelveLioWorker(appContext, workerParameters, settingsManager, tripsDetectionManager.get())
        } else {
            null
        }
}
