/*
 * Exposes the adaptive upload loop as a Scheduler by building one DataUploadWorker that shares the
 * given executor. schedule queues that worker's first run after its current delay, and from then
 * on the worker reschedules itself. stop asks the executor to remove the worker.
 */
package upload.batch

import concurrency.ExecutorUtils
import configuration.UploadConfiguration
import core.SdkContextProvider
import logging.InternalLogger
import network.NetworkInfoProvider
import storage.BatchStorage
import systeminfo.SystemInfoProvider
import upload.Scheduler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UploadScheduler(
    storage: BatchStorage,
    dataUploader: BatchUploader,
    contextProvider: SdkContextProvider,
    networkInfoProvider: NetworkInfoProvider,
    systemInfoProvider: SystemInfoProvider,
    uploadConfiguration: UploadConfiguration,
    private val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor,
    private val internalLogger: InternalLogger
) : Scheduler {

    /**
     * batchUploadWaitTimeoutMs is not passed, so the worker uses
     * CoreSettings.defaultUploadWaitTimeoutMs.
     */
    private val uploadWorker = DataUploadWorker(
        threadPoolExecutor = scheduledThreadPoolExecutor,
        storage = storage,
        dataUploader = dataUploader,
        contextProvider = contextProvider,
        networkInfoProvider = networkInfoProvider,
        systemInfoProvider = systemInfoProvider,
        uploadConfiguration = uploadConfiguration,
        internalLogger = internalLogger
    )

    // region Scheduler
    override fun schedule() {
        // Uses the worker's current uploadDelayMs, which starts at the configured default delay.
        ExecutorUtils.scheduleSafe(
            scheduledThreadPoolExecutor,
            "Data upload",
            uploadWorker.uploadDelayMs,
            TimeUnit.MILLISECONDS,
            internalLogger,
            uploadWorker
        )
    }

    override fun stop() {
        // Only the worker task is removed; the executor itself is not shut down.
        scheduledThreadPoolExecutor.remove(uploadWorker)
    }
    // endregion
}
