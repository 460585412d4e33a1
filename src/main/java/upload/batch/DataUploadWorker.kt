/*
 * Periodic upload loop: each run checks connectivity and device state, then pulls the next batch
 * from BatchStorage and uploads it through BatchUploader. It confirms the read back to storage and
 * reschedules itself on the shared executor. The delay between runs adapts: it grows 10% when
 * storage has no batch or an upload should be retried, and shrinks 10% otherwise, within the
 * configured min and max. A CountDownLatch makes run wait for the storage callback, up to a
 * timeout.
 */
package upload.batch

import androidx.annotation.WorkerThread
import completion.BatchCompletion
import concurrency.ExecutorUtils
import configuration.UploadConfiguration
import core.CoreSettings
import core.SdkContextProvider
import logging.InternalLogger
import network.NetworkInfoProvider
import sdkcontext.NetworkInfo
import sdkcontext.SdkContext
import storage.BatchId
import storage.BatchStorage
import systeminfo.SystemInfoProvider
import upload.UploadResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

internal class DataUploadWorker(
    private val threadPoolExecutor: ScheduledThreadPoolExecutor,
    private val storage: BatchStorage,
    private val dataUploader: BatchUploader,
    private val contextProvider: SdkContextProvider,
    private val networkInfoProvider: NetworkInfoProvider,
    private val systemInfoProvider: SystemInfoProvider,
    uploadConfiguration: UploadConfiguration,
    private val batchUploadWaitTimeoutMs: Long = CoreSettings.defaultUploadWaitTimeoutMs,
    private val internalLogger: InternalLogger
) : Runnable {
    /**
     * Read by UploadScheduler for the first run; only this worker changes it.
     */
    var uploadDelayMs: Long = uploadConfiguration.defaultDelayMs
        private set

    private val minBatchDelayMs: Long = uploadConfiguration.minBatchDelayMs
    private val maxBatchDelayMs: Long = uploadConfiguration.maxBatchDelayMs

    @WorkerThread
    override fun run() {
        if (isNetworkAvailable() && isSystemHealthy()) {
            val context = contextProvider.context
            // Released once by either storage callback, so run blocks until storage reports back
            // or the timeout passes; after a timeout the next run is scheduled anyway.
            val lock = CountDownLatch(1)
            storage.readNextBatch(
                onNoCallback = {
                    increaseDelay()
                    lock.countDown()
                },
                callback = { batchId, reader ->
                    try {
                        val batch = reader.read()
                        val batchMeta = reader.readMeta()
                        uploadBatch(context, batchId, batch, batchMeta)
                    } finally {
                        // Counting down in finally releases the waiting thread even when reading
                        // or uploading throws.
                        lock.countDown()
                    }
                }
            )
            lock.await(batchUploadWaitTimeoutMs, TimeUnit.MILLISECONDS)
        }
        // Runs even when the network or system checks fail, so polling continues at the unchanged
        // delay.
        scheduleNextUpload()
    }

    /**
     * Example: 1000 ms becomes 900 ms; with a 1000 ms minimum it stays at 1000 ms.
     */
    private fun decreaseDelay() {
        // Ensure to not go below minDelayMs
        uploadDelayMs = max(minBatchDelayMs, (uploadDelayMs * 0.9).roundToLong())
    }

    /**
     * Example: 1000 ms becomes 1100 ms; with a 1050 ms maximum it stops at 1050 ms.
     */
    private fun increaseDelay() {
        // Ensure to not go above maxDelayMs
        uploadDelayMs = min(maxBatchDelayMs, (uploadDelayMs * 1.1).roundToLong())
    }

    @WorkerThread
    private fun uploadBatch(
        context: SdkContext,
        batchId: BatchId,
        batch: List<ByteArray>,
        batchMeta: ByteArray?
    ) {
        val uploadStatus = dataUploader.upload(context, batch, batchMeta)

        // Only UploadResult.Success counts as a successful completion; any other result hands its
        // reason() to storage.
        val batchCompletion = if (uploadStatus is UploadResult.Success) {
            BatchCompletion.Success
        } else {
            BatchCompletion.Failure(uploadStatus.reason())
        }

        // shouldRetry, not the success flag, picks the branch: retryable results complete
        // removalResult with false and slow uploads, others complete it with true and speed them
        // up.
        storage.confirmBatchRead(batchId, batchCompletion) { removalResult ->
            if (uploadStatus.shouldRetry()) {
                removalResult.complete(false)
                increaseDelay()
            } else {
                removalResult.complete(true)
                decreaseDelay()
            }
        }
    }

    private fun isSystemHealthy(): Boolean {
        val systemInfo = systemInfoProvider.latestSystemInfo
        // Battery must be above 10 unless plugged in; low-power mode and an idle device always
        // block uploads.
        return ((systemInfo.isPluggedIn ||
            systemInfo.batteryLevel > 10) &&
            !systemInfo.isLowPowerMode &&
            !systemInfo.isDeviceIdle)
    }

    private fun isNetworkAvailable(): Boolean {
        // Any connectivity state other than NETWORK_NOT_CONNECTED counts as available.
        return networkInfoProvider.latestNetworkInfo.connectivity !=
            NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED
    }

    private fun scheduleNextUpload() {
        threadPoolExecutor.remove(this)
        ExecutorUtils.scheduleSafe(
            threadPoolExecutor,
            "Data upload",
            uploadDelayMs,
            TimeUnit.MILLISECONDS,
            internalLogger,
            this
        )
    }
}
