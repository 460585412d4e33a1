/*
 * Ends a trip once neither the activity detector nor the speed detector reports driving. One
 * shared listener is attached to the location state, activity and speed detectors. Each detected
 * event restarts a four-minute NOT-DRIVING fallback timer and then rechecks both detectors, while
 * a plain detector update only rechecks them. When both report not driving, the timer is stopped
 * and the trip-end callback fires. start must run before stop, and stop detaches the listeners and
 * resets the detectors.
 */
package com.melriro.mobile.android.welvelio.endDetectors

import android.content.Context
import android.location.LocationManager

import androidx.annotation.VisibleForTesting

import com.melriro.mobile.android.welvelio.Detector
import com.melriro.mobile.android.welvelio.DriveManagerEvent
import com.melriro.mobile.android.welvelio.EventListener
import com.melriro.mobile.android.welvelio.LocationStateDetector
import com.melriro.mobile.android.welvelio.SpeedDetector
import com.melriro.mobile.android.welvelio.Status
import com.melriro.mobile.android.welvelio.WelveLioStatus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import app.logging2.Logs

import app.clock.SystemTimeSource

/**
 * Ends a trip once neither the activity detector nor the speed detector reports driving.
 */
class PhoneOnlyTripEndDetector(
    private val mActivityDetector: Detector,
    private val mSpeedDetector: SpeedDetector,
    tripEndDetectionCallbackListener: TripEndDetectionCallbackListener,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): TripEndDetector(tripEndDetectionCallbackListener, ioDispatcher) {

    companion object {
        private val LOG_TAG = PhoneOnlyTripEndDetector::class.simpleName
        const val INTENT_ACTION = "c.i.gta.activityRecognitionUpdatesStopDetector"

        const val SPEED_MODE_TTL = 2 * 60_000L
        /**
         * 4 * 60_000 gives 240,000 ms. Every start or restart of the fallback timer in this class
         * uses this value.
         */
        protected const val TIME_OUT = 4 * 60_000L
    }

    private var timerResetAntiSpam = 10_000L
    var useQuickSpeedStop = true

    private var mLocationStateDetector: LocationStateDetector = LocationStateDetector()
    @Deprecated("")
    protected var mSpeedMode = 0

    /**
     * Listener shared by all detectors: every update restarts the NOT-DRIVING fallback timer
     * and checks again whether the trip has ended.
     */
    private val eventListener = object : EventListener {

        override fun onEventDetected(event: DriveManagerEvent, confidence: Int) {
            // The confidence value is dropped, so a confident event is handled exactly like one
            // without confidence.
            this.onEventDetected(event)
        }

        override fun onEventDetected(event: DriveManagerEvent) {
            // Start the NOT-DRIVING fallback timer.
            startFallbackTimer(DriveManagerEvent.notDriving, TIME_OUT)

            // Invoke handleDetectorUpdate().
            handleDetectorUpdate()
        }

        override fun onDetectorUpdated() {
            handleDetectorUpdate()
        }
    }

    init {
        setEventListener(eventListener)
    }

    override fun onTripEnded() {
        listener.onTripEnded()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun handleDetectorUpdate() {
        // The trip ends only when both detectors say not driving. If either one still reports
        // driving, the update is only logged.
        if (!mActivityDetector.isDriving() && !mSpeedDetector.isDriving()) {
            Logs.debug(LOG_TAG, "Both detectors report NOT driving. Ending trip.")
            // The timer is stopped before the trip-end callback, so the pending fallback is not
            // left running once the trip has been reported.
            stopTimer()
            onTripEnded()
        } else {
            Logs.debug(
                LOG_TAG,
                "Detector update: drivingActivity= ${mActivityDetector.isDriving()} drivingSpeed= ${mSpeedDetector.isDriving()}"
            )
        }
    }

    /**
     * The fallback expiry checks both detectors again. Only when both report not driving does it
     * fall through to the inherited timeout handling.
     */
    override fun onTimeout(event: DriveManagerEvent) {
        if (!mActivityDetector.isDriving() && !mSpeedDetector.isDriving()) {
            super.onTimeout(event)
        } else {
            // When both detectors report driving, the log names only the activity detector.
            val detectorInDrivingMode = if (mActivityDetector.isDriving()) "activity detector" else "speed detector"
            Logs.debug(
                LOG_TAG,
                "Timed out. $detectorInDrivingMode in driving mode. Restarting NOT-DRIVING fallback timer."
            )
            startFallbackTimer(DriveManagerEvent.notDriving, TIME_OUT)
        }
    }

    @VisibleForTesting
    override fun reset() {
        mActivityDetector.reset()
        // The speed detector is reset with the same argument that start passes to setInitialState.
        mSpeedDetector.reset(1)
        mSpeedMode = 1
    }

    /**
     * Start detection.
     */
    override fun start(context: Context): Status {
        // A single timestamp is shared as the start time of the activity, speed and location state
        // detectors.
        val currentTimeMillis = SystemTimeSource.instance.currentTimeMillis()
        Logs.debug(LOG_TAG, "Start PhoneOnlyTripEndDetector")

        // Register the listener on the location state detector.
        mLocationStateDetector.setDetectorListener(eventListener)

        // Register the listener on the activity detector.
        mActivityDetector.setDetectorListener(eventListener)

        // Prepare the speed detector.
        mSpeedDetector.setDetectorListener(eventListener)
        // The speed detector is configured and its listener attached before start is called, so
        // its first updates reach handleDetectorUpdate.
        mSpeedDetector.setInitialState(1)
        // This reads the clock a second time instead of reusing currentTimeMillis.
        mSpeedDetector.setLastDrivingSpeedEventTime(SystemTimeSource.instance.currentTimeMillis())

        // Start detectors.
        mActivityDetector.start(context, currentTimeMillis, emptyList())
        mSpeedDetector.start(context, currentTimeMillis, emptyList())

        // Start the NOT-DRIVING fallback timer.
        startFallbackTimer(DriveManagerEvent.notDriving, TIME_OUT)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location state detector receives the system LocationManager as its only extra
        // argument.
        mLocationStateDetector.start(context, currentTimeMillis, listOf(locationManager))

        // The same status is returned every time, whatever the detectors did while starting.
        return Status.from(WelveLioStatus(0))
    }

    /**
     * Stop detection.
     */
    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop PhoneOnlyTripEndDetector")
        // Stop the timer.
        stopTimer()

        // Stop speed detector.
        mSpeedDetector.stop(context)
        // The speed detector is stopped before its listener is cleared.
        mSpeedDetector.setDetectorListener(null)

        // Stop every other detector too.
        mLocationStateDetector.setDetectorListener(null)
        // The activity detector's listener is cleared before the detector is stopped, so updates
        // it raises while shutting down are not delivered to this class.
        mActivityDetector.setDetectorListener(null)
        mActivityDetector.stop(context)
        mLocationStateDetector.stop(context)

        // Reset to initial values.
        reset()
    }

}
