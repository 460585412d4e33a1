package com.norsatia.android.devices.firmware

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging2.Logs
import app.result.DsResult
import app.storage.AppStorage

/**
 * Used to refresh and update firmware on the device.
 */
object DsFirmwareManager {
    private val TAG = DsFirmwareManager::class.java.name
    private val WORKER_TAG = FirmwareRefreshWorker::class.java.name
    private val checkers = HashMap<String, AppStorage>()

    /**
     * Check for any available firmware updates for this device.
     */
    @VisibleForTesting
    suspend fun checkForUpdates(context: Context): DsResult {
        Logs.info(TAG, "Firmware refresh check")
        // Starts as EMPTY and is overwritten only by a failure, so the last failing checker
        // decides the outcome; with no checkers registered EMPTY is returned unchanged.
        var result: DsResult = DsResult.EMPTY
        for (checker in checkers.values) {
            Logs.debug(TAG, "Checking ${checker.storeName} firmware")
            when (val fetchVersionResult = checker.initialize(context)) {
                is DsResult.Success<*> -> {
                    // We only care about later versions
                    val firmwareVersion = fetchVersionResult.value.toString()
                    val currentVersion = checker.storeVersion ?: ""
                    // Versions are compared as plain strings, so ordering is lexicographic: "1.10"
                    // sorts before "1.9". A null stored version becomes "", so any fetched version
                    // counts as newer.
                    if (firmwareVersion > currentVersion) {
                        // We have a later version, so update
                        val updateResult = checker.migrate(context, firmwareVersion)
                        Logs.debug(TAG, "Fetch $firmwareVersion result: $updateResult")
                        // A failed migrate does not stop the loop; the remaining checkers still
                        // run.
                        if (updateResult.isFailure) {
                            result = updateResult
                        }
                    } else {
                        Logs.debug(TAG, "Current version is up to date")
                    }
                }
                else -> {
                    result = fetchVersionResult
                    Logs.debug(TAG, "Fetch version result: $result")
                }
            }
        }
        return result
    }

    /**
     * Worker job to check if new firmware is available and, if so, update.
     */
    class FirmwareRefreshWorker(context: Context,
                                workerParameters: WorkerParameters
    ) : CoroutineWorker(context, workerParameters) {
        /**
         * Refresh the firmware, if new version is available.
         */
        override suspend fun doWork(): ListenableWorker.Result {
            val result = checkForUpdates(applicationContext)
            // Any non-success result, including a failed version fetch, makes WorkManager retry
            // the whole check later.
            return if (result.isSuccess) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.retry()
            }
        }
    }
}
