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

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split('.')
        val right = b.split('.')
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrElse(i) { "" }
            val r = right.getOrElse(i) { "" }
            val ln = l.toLongOrNull()
            val rn = r.toLongOrNull()
            val cmp = if (ln != null && rn != null) ln.compareTo(rn) else l.compareTo(r)
            if (cmp != 0) return cmp
        }
        return 0
    }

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
                    // Versions are compared part by part, numerically where both parts are numbers:
                    // "1.10" sorts after "1.9". A null stored version becomes "", so any fetched version
                    // counts as newer.
                    if (compareVersions(firmwareVersion, currentVersion) > 0) {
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
