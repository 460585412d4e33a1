package upload.batch

import completion.BatchCompletion
import configuration.UploadConfiguration
import core.SdkContextProvider
import logging.InternalLogger
import network.NetworkInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sdkcontext.NetworkInfo
import sdkcontext.SdkContext
import storage.BatchId
import storage.BatchStorage
import systeminfo.SystemInfo
import systeminfo.SystemInfoProvider
import upload.UploadResult
import java.util.concurrent.ScheduledThreadPoolExecutor

class DataUploadWorkerTest {

    @Test
    fun batterySaverOnANearlyEmptyUnpluggedBatteryHoldsUploadsBack() {
        var systemInfo = SystemInfo(batteryLevel = 5, isPluggedIn = false, isLowPowerMode = true, isDeviceIdle = false)
        val uploads = mutableListOf<List<ByteArray>>()
        val storage = object : BatchStorage {
            override fun readNextBatch(onNoCallback: () -> Unit, callback: (BatchId, BatchStorage.BatchReader) -> Unit) =
                callback(BatchId("1"), object : BatchStorage.BatchReader {
                    override fun read() = listOf("event".toByteArray())
                    override fun readMeta(): ByteArray? = null
                })
            override fun confirmBatchRead(batchId: BatchId, batchCompletion: BatchCompletion, callback: (BatchStorage.RemovalResult) -> Unit) {}
        }
        val uploader = object : BatchUploader {
            override fun upload(context: SdkContext, batch: List<ByteArray>, batchMeta: ByteArray?) = UploadResult.Success.also { uploads += batch }
        }
        val executor = ScheduledThreadPoolExecutor(1)
        val worker = DataUploadWorker(executor, storage, uploader,
            object : SdkContextProvider { override val context = SdkContext() },
            object : NetworkInfoProvider { override val latestNetworkInfo = NetworkInfo() },
            object : SystemInfoProvider { override val latestSystemInfo get() = systemInfo },
            UploadConfiguration(defaultDelayMs = 60_000, minBatchDelayMs = 60_000, maxBatchDelayMs = 60_000),
            internalLogger = object : InternalLogger {
                override fun log(message: String, throwable: Throwable?) {}
                override fun log(level: InternalLogger.Level, targets: List<InternalLogger.Target>, messageBuilder: () -> String, throwable: Throwable?) {}
            })

        worker.run()
        assertEquals(0, uploads.size)
        // The same battery out of battery saver is too low as well; charged again, the batch goes.
        systemInfo = systemInfo.copy(isLowPowerMode = false)
        worker.run()
        assertEquals(0, uploads.size)
        systemInfo = systemInfo.copy(batteryLevel = 50)
        worker.run()
        assertEquals(1, uploads.size)
        executor.shutdownNow()
    }
}
