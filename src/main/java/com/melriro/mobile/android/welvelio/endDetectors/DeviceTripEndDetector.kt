/*
 * Ends a trip when a scan for registered devices finds none and the speed detector reports not
 * driving. start() resets the flags and schedules a scan cycle. Each cycle waits SCAN_INTERVAL in
 * a coroutine, then asks the device manager to scan. The scan-listener callbacks pick the next
 * step: a discovered device stops the scan, and a finished scan either reports the trip end to the
 * listener or schedules another cycle. stop() sets a volatile flag that makes later scan-finished
 * callbacks return, and it cancels any pending wait.
 */
package com.melriro.mobile.android.welvelio.endDetectors

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.logging2.Logs
import app.result.DsResult
import com.melriro.mobile.android.welvelio.SpeedDetector
import com.melriro.mobile.android.welvelio.Status
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.scan.ScanResultJson as DsDevice
import devices.DsDeviceManager
import scanning.DeviceScanListener

class DeviceTripEndDetector(private val mSpeedDetector: SpeedDetector,
                                 private val mContext: Context,
                                 tripEndDetectionCallbackListener: TripEndDetectionCallbackListener,
                                 private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) :
        TripEndDetector(tripEndDetectionCallbackListener), DeviceScanListener {

    /**
     * Replaceable so tests can substitute a manager; defaults to the DsDeviceManager object.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var dsDeviceManager: DsDeviceManager = DsDeviceManager
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var coroutineScope = CoroutineScope(ioDispatcher)
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var job: CoroutineContext = SupervisorJob() + ioDispatcher //Whenever coroutine is launched, it will return its job object

    /**
     * Set by onDeviceUpdated and read in onScanFinished; cleared at the start of each cycle, so a
     * device seen in one scan does not carry over into the next.
     */
    var deviceDiscovered = false

    @Volatile
    private var stopped = false

    override fun onDeviceUpdated(device: DsDevice?) {
        deviceDiscovered = true
        // One discovered device is enough to keep the trip going, so scanning is stopped at the
        // first one.
        dsDeviceManager.stopScan(mContext, this)
    }

    override fun onScanFinished(status: DsResult) {
        // After stop(), a scan that was already running must neither end the trip nor start
        // another cycle.
        if (stopped) return
        // The trip ends when no device was discovered and the device is not driving
        if (!deviceDiscovered && !mSpeedDetector.isDriving()) {
            onTripEnded()
        } else { // Device discovered or driving: scan again
            Logs.debug(LOG_TAG, "Device discovered= $deviceDiscovered && driving speed= ${mSpeedDetector.isDriving()}")
            startForegroundDetection()
        }
    }

    override fun onTripEnded() {
        Logs.debug(LOG_TAG, "onTripEnded() method for DeviceTripEndDetector was called")
        listener.onTripEnded()
    }

    override fun start(context: Context): Status {
        Logs.debug(LOG_TAG, "Start DeviceTripEndDetector")
        stopped = false
        deviceDiscovered = false
        startForegroundDetection()
        return Status.Success(0)
    }

    /**
     * method will kick off the scanning for DS Devices
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startForegroundDetection() {
        // Cancels a cycle that is still waiting, so repeated calls leave only one scheduled scan.
        if (job.isActive) {
            job.cancel()
        }

        deviceDiscovered = false
        // The device list is read now, before the delay, so devices registered during the wait are
        // not part of this scan.
        val devices = dsDeviceManager.registeredDevices()
        job = coroutineScope.launch {
            // With SCAN_INTERVAL at 30 000 ms, the scan starts 30 s after this call and is given
            // DETECTION_TIMEOUT, 10 000 ms.
            delay(SCAN_INTERVAL)
            dsDeviceManager.startScan(
                    mContext,
                    devices,
                    DETECTION_TIMEOUT,
                    this@DeviceTripEndDetector
            )
        }
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "stop() method for DeviceTripEndDetector was called")
        // Set before cancelling, so a scan-finished callback that races with stop() returns
        // instead of rescheduling.
        stopped = true
        if (job.isActive) {
            job.cancel()
        }
    }

    companion object {
        private val LOG_TAG = DeviceTripEndDetector::class.java.simpleName
        private const val SCAN_INTERVAL = 30 * 1000L // 30 seconds
        private const val DETECTION_TIMEOUT = 10 * 1000L // 10 seconds
    }
}
