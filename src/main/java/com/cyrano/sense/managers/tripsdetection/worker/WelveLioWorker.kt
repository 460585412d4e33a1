package com.cyrano.sense.managers.tripsdetection.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cyrano.sense.managers.tripsdetection.WelveLioManager
import settings.PreferencesStore

class WelveLioWorker(
    appContext: Context,
    params: WorkerParameters,
    private val settingsManager: PreferencesStore,
    private val tripsDetectionManager: WelveLioManager
): Worker (appContext, params) {
    /**
     * Starts detection only when enabled and not already running; stops it when disabled, but never
     * while a trip is in progress or being processed. Always reports success, so the work is never
     * retried.
     */
    override fun doWork(): Result {
        if (settingsManager.isWelveLioEnabled() && !tripsDetectionManager.isWelveLioEnabled()) {
            tripsDetectionManager.startWelveLio()
        } else {
            // Reached also when detection is enabled and already running, so the detector is
            // stopped here only when detection is disabled in settings.
            if (!settingsManager.isWelveLioEnabled() && !tripsDetectionManager.isTripInProgress() && !tripsDetectionManager.isProcessingTrip()) {
                tripsDetectionManager.stopWelveLio()
            }
        }
        return Result.success()
    }
}
