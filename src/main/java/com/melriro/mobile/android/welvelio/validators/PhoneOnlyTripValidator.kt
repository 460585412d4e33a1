/*
 * Decides whether a phone-only trip has really started by combining activity, speed and distance
 * detectors. start() arms a TIME_OUT timer, starts all three detectors with one shared timestamp
 * and attaches the listeners. Detector events and driving-state changes then flow into
 * handleDetectorUpdate, which reports validation once all three agree. Some non-driving events
 * report a discard instead. stop() detaches the detectors and calls reset(), so the next start()
 * begins from cleared state.
 */
package com.melriro.mobile.android.welvelio.validators

import android.content.Context
import android.util.Log
import androidx.annotation.VisibleForTesting
import app.clock.SystemTimeSource
import com.melriro.mobile.android.welvelio.ActivityDetector
import com.melriro.mobile.android.welvelio.DistancePassedDetector
import com.melriro.mobile.android.welvelio.DriveManagerEvent
import com.melriro.mobile.android.welvelio.DrivingListener
import com.melriro.mobile.android.welvelio.EventListener
import com.melriro.mobile.android.welvelio.SpeedDetector
import com.melriro.mobile.android.welvelio.Status
import com.melriro.mobile.android.welvelio.WelveLioStatus
import kotlin.jvm.JvmField

/**
 * Results go to mTripCallbackListener, which is also handed to the base class.
 */
internal class PhoneOnlyTripValidator(
    private val mTripCallbackListener: TripValidatorCallbackListener,
    private val mMinimumDistanceDetector: DistancePassedDetector,
    private val mActivityDetector: ActivityDetector,
    private val mSpeedDetector: SpeedDetector
) : TripValidator(mTripCallbackListener) {
    @VisibleForTesting
    protected var highSpeedCount = 0
    /**
     * Registered with the base class in init and with the activity and speed detectors in start(),
     * so their events share this path.
     */
    private val eventListener = object : EventListener {
        override fun onEventDetected(event: DriveManagerEvent) {
            when {
                event == DriveManagerEvent.driving -> {
                    Log.d(LOG_TAG, "DRIVING event detected, resetting timer")
                    // Each driving event pushes the deadline to twice TIME_OUT (240000 ms),
                    // instead of the 120000 ms used at start.
                    startTimer(TIME_OUT * 2)
                }
                // Any other event is tolerated while all three detector timers still run, or while
                // all three report driving. For example, once the speed timer has ended, one
                // detector not driving is enough to discard.
                mActivityDetector.isTimerStillRunning() && mSpeedDetector.isTimerStillRunning() && mMinimumDistanceDetector.isTimerStillRunning() ||
                        mActivityDetector.isDriving() && mSpeedDetector.isDriving() && mMinimumDistanceDetector.isDriving() -> {
                    // let the detectors continue to run, to monitor when the trip has started
                }
                else -> {
                    onTripDiscarded("a detector is not driving")
                }
            }
            // Runs after every branch, including after a discard.
            handleDetectorUpdate()
        }

        override fun onEventDetected(
            event: DriveManagerEvent,
            rate: Int
        ) {
            // The rate is ignored, so rated events are handled like plain ones.
            onEventDetected(event)
        }

        override fun onDetectorUpdated() {
        }
    }

    private val drivingListener = object : DrivingListener {
        override fun onDrivingStateChanged() {
            handleDetectorUpdate()
        }
    }

    init {
        setEventListener(eventListener)
    }

    /**
     * Validation needs speed and activity driving plus the distance detector's isDistancePassed(),
     * not its isDriving(). If any one is missing, nothing happens until the next update.
     */
    fun handleDetectorUpdate() {
        Log.d(LOG_TAG, "Start detector update: activity=${mActivityDetector.isDriving()} speed=${isDrivingSpeedValid()} distance=${mMinimumDistanceDetector.isDistancePassed()}")
        if (isDrivingSpeedValid() && (mActivityDetector.isDriving() && mMinimumDistanceDetector.isDistancePassed())) {
            Log.d(LOG_TAG, "START DETECTED ... due to satisfied activity and speed and distance requirements")
            onTripValidated()
        }
    }

    /**
     * While speed or activity still looks like driving, the timeout is not passed on and a
     * notDriving fallback timer of TIME_OUT is armed instead. Only when both are off does the base
     * class handle it.
     */
    override fun onTimeout(event: DriveManagerEvent) {
        if (isDrivingSpeedValid() || mActivityDetector.isDriving()) {
            // reset the not driving fallback timer to check later
            Log.d(LOG_TAG, "Timeout but speed is valid, restarting NOT DRIVING fallback timer")
            startFallbackTimer(DriveManagerEvent.notDriving, TIME_OUT)

            return
        }
        super.onTimeout(event)
    }

    @VisibleForTesting
    override fun reset() {
        // reset detectors
        super.reset()
        // Detectors are reset after the base class, so everything starts from zero for the next
        // start().
        highSpeedCount = 0
        mSpeedDetector.reset(0)
        mActivityDetector.reset()
        mMinimumDistanceDetector.reset()
    }

    override fun start(context: Context): Status {
        // start detectors
        Log.d(LOG_TAG, "Start PhoneOnlyTripValidator")
        val timeStampNow = SystemTimeSource.instance.currentTimeMillis()
        startTimer(TIME_OUT)
        mSpeedDetector.setInitialState(0)
        mSpeedDetector.start(context, timeStampNow)
        // Zeroed after start(), so this run begins with no recorded driving-speed event.
        mSpeedDetector.mLastDrivingSpeedEventTime = 0
        mActivityDetector.start(context, timeStampNow)
        mMinimumDistanceDetector.start(context, timeStampNow)
        // set listeners
        mActivityDetector.setDetectorListener(eventListener)
        mSpeedDetector.setDetectorListener(eventListener)
        mMinimumDistanceDetector.addDrivingListener(drivingListener)

        return Status.from(WelveLioStatus(0))
    }

    override fun stop(context: Context) {
        Log.d(LOG_TAG, "Stop PhoneOnlyTripValidator")
        stopTimer()

        mSpeedDetector.stop(context)
        mSpeedDetector.setDetectorListener(null)
        mActivityDetector.stop(context)
        mActivityDetector.setDetectorListener(null)
        mMinimumDistanceDetector.stop(context)
        mMinimumDistanceDetector.setDetectorListener(null)

        // Runs after the timer and detectors are stopped, leaving the validator ready for another
        // start().
        reset()
    }

    private fun isDrivingSpeedValid(): Boolean {
        return mSpeedDetector.isDriving()
    }

    override fun onTripDiscarded(reason: String) {
        mTripCallbackListener.onTripDiscarded(reason)
    }

    override fun onTripValidated() {
        mTripCallbackListener.onTripValidated()
    }

    companion object {
        const val INTENT_ACTION = "c.i.gta.activityRecognitionUpdatesStartDetector"
        private const val SPEED_DETECTOR_VALIDITY_CHECK = true
        private val LOG_TAG = PhoneOnlyTripValidator::class.java.simpleName
        @VisibleForTesting
        @JvmField
        val TIME_OUT = 2 * 60000L // 2 minutes
        const val SPEED_MODE_TTL = 90000L
    }
}
