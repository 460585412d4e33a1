package com.melriro.mobile.android.welvelio.validators

import android.content.Context

import androidx.annotation.VisibleForTesting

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

import app.result.DsResult

import app.logging2.Logs

/**
 * Validates a trip by scanning for a nearby device
 */
class DeviceTripValidator(
    private val mTripCallbackListener: TripValidatorCallbackListener,
    private val mContext: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): TripValidator(mTripCallbackListener), DeviceScanListener {

    companion object {
        /**
         * Each scan attempt waits 30 seconds before it runs, so at most four attempts take at
         * least two minutes of waiting in total, plus the scans themselves.
         */
        private const val SCAN_INTERVAL = 30_000L
        private const val DETECTION_TIMEOUT = 10_000L
        /**
         * Once the retry counter reaches this value, the next finished scan discards the trip.
         */
        private const val MAX_RETRIES = 4
    }

    private val LOG_TAG = "DeviceTripValidator"
    var deviceDiscovered = false
    var retries = 0
    private var stopped = false

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var coroutineScope: CoroutineScope = CoroutineScope(ioDispatcher)
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var dsDeviceManager: DsDeviceManager = DsDeviceManager

    /**
     * Marks the device as found, stops scanning and validates the trip
     * @param device the device updated
     */
    override fun onDeviceUpdated(device: DsDevice?) {
        // The flag is set before scanning stops, so any onScanFinished that follows returns early
        // and does not start another scan.
        deviceDiscovered = true
        dsDeviceManager.stopScan(mContext, this)
        onTripValidated()
    }

    /**
     * Scans again until the device is found or the retries are used up
     */
    override fun onScanFinished(status: DsResult) {
        // A scan that finishes after the device has already been found must not schedule another
        // attempt or discard the trip.
        if (deviceDiscovered || stopped) return

        // The counter goes up inside the delayed coroutine, so after the fourth scan retries
        // equals 4 and the trip is discarded.
        if (retries < MAX_RETRIES) {
            startForegroundDetection()
        } else {
            onTripDiscarded("Device not found")
        }
    }

    /**
     * Notifies the listener that the trip was discarded and stops the validation
     */
    override fun onTripDiscarded(reason: String) {
        Logs.debug(LOG_TAG, "onTripDiscarded() method for DeviceTripValidator was called with reason: $reason")
        mTripCallbackListener.onTripDiscarded(reason)
        // Cancels any scan that is still waiting after the trip has been discarded.
        stop(mContext)
    }

    /**
     * Notifies the listener that the trip has been validated
     */
    override fun onTripValidated() {
        Logs.debug(LOG_TAG, "onTripValidated() method for DeviceTripValidator was called");
        mTripCallbackListener.onTripValidated()
    }

    /**
     * Start the validation
     * @param context the context
     */
    override fun start(context: Context): Status {
        Logs.debug(LOG_TAG, "Start DeviceTripValidator")
        // Both counters are cleared so that a validator that is started again gets a full set of
        // retries.
        retries = 0
        deviceDiscovered = false
        stopped = false
        startForegroundDetection()
        return Status.Success(0)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var job: CoroutineContext = SupervisorJob() + ioDispatcher
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startForegroundDetection() {
        // Cancels any attempt still waiting, so only one delayed scan is pending at any time.
        if (job.isActive) job.cancel()

        // The device list is read once, when the attempt is scheduled, not when the scan actually
        // runs.
        val deviceTypes = dsDeviceManager.registeredDevices()

        //Scan for devices once the scan interval has passed
        job = coroutineScope.launch {
            delay(SCAN_INTERVAL)

            // This is incremented before the scan runs, so a cancel during the delay does not use
            // up an attempt.
            retries++
            Logs.debug(LOG_TAG, "Attempt $retries to find the device")
            dsDeviceManager.startScan(mContext, deviceTypes, DETECTION_TIMEOUT, this@DeviceTripValidator)
        }
    }

    /**
     * Shuts down the validation when it is not needed anymore
     */
    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "stop() method for DeviceTripValidator was called");
        // A scan that is still waiting is cancelled, and a scan already handed to the device
        // manager is stopped without scheduling another attempt.
        stopped = true
        dsDeviceManager.stopScan(context, this)
        if (job.isActive) job.cancel()
    }

}
