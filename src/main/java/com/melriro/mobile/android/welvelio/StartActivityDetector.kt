/*
 * Turns activity recognition results into a driving start decision: in-vehicle results at
 * confidence 65 or more are counted, and a count of 2 reports driving with confidence 50.
 * Confident walking-type results report not driving once two minutes have passed since the last
 * counted vehicle result. A timer armed in start is lengthened on vehicle evidence. onTimeout
 * reports driving when hasReceivedActivityData shows that no result arrived since the previous
 * timeout.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import androidx.annotation.VisibleForTesting
import activity.ActivityResult
import activity.DetectedActivityType
import app.logging2.Logs

/**
 * Detector responsible for detecting a start event based on activity events
 */
public class StartActivityDetector(callbacks: GTACallbacks) :
    ActivityDetector(callbacks) {

    // The number of high-confidence vehicle activity events.
    public var vehicleActivityCount: Int = 0
        /**
         * Only this class sets the count. It returns to 0 on start, on reset, on the first result
         * after a timeout, and on still, unknown or other results more than two minutes after the
         * last counted one.
         */
        private set
    /**
     * While it is still 0 the two-minute check passes, so early walking results are not ignored.
     */
    public var lastDetectedInVehicleEvent: Long = 0

    /**
     * Set by the first result after start or after a timeout, and cleared by every onTimeout.
     */
    private var hasReceivedActivityData: Boolean = false

    @VisibleForTesting
    private fun resetTimerOnVehicleActivity(activityResult: ActivityResult) {
        val mostProbableActivity = activityResult.mostProbable

        if (mostProbableActivity?.type !== null && !mostProbableActivity.type.isUnknown) {
            for (activity in activityResult.activities) {
                // If we find a vehicle activity which isn't the most probable one, but it has a
                // high enough confidence, reset the timer

                if (activity.type?.isVehicle == true && ((activity.confidence ?: 0) > 45)) {
                    Logs.debug(
                        LOG_TAG,
                        "Vehicle activity found, but not the most probable one, resetting the timer"
                    )

                    stopTimer()
                    startTimer(TIME_OUT * 2)
                }

            }
        }
    }

    public override fun handleActivityRecognition(activityResult: ActivityResult) {
        Logs.debug(LOG_TAG, "Detected activity $activityResult")

        // Zeroing here means counted vehicle results from before a timeout never combine with
        // later ones.
        if (!hasReceivedActivityData) {
            hasReceivedActivityData = true
            vehicleActivityCount = 0
        }

        logCurrentSpeed(LOG_TAG, true, activityResult)

        val activity = activityResult.mostProbable
        // With no most probable item the when block is skipped, but the start check below still
        // runs.
        var confidence = activity?.confidence ?: 0

        if (activity != null) {
            when (activity.type) {
                DetectedActivityType.IN_VEHICLE -> {
                    // Only 65 or more counts, yet any in-vehicle result, even at 64, restarts the
                    // timer at 90 seconds.
                    if (confidence >= 65) {
                        Logs.debug(
                            LOG_TAG,
                            "Increasing vehicleActivityCount because of high vehicle confidence"
                        )

                        vehicleActivityCount++
                        lastDetectedInVehicleEvent = System.currentTimeMillis()
                    }
                    stopTimer()
                    startTimer(TIME_OUT * 3)
                }
                DetectedActivityType.RUNNING,
                DetectedActivityType.ON_FOOT,
                DetectedActivityType.WALKING -> {
                    if (hasBeenTwoMinutesSinceLastInVehicleEvent()) {
                        // The check is strictly above 65, so exactly 65 reports nothing.
                        if (confidence > 65) {
                            Logs.debug(LOG_TAG, "High confidence of walking, report NOT DRIVING")
                            onEventDetected(DriveManagerEvent.notDriving, 50)
                        }
                    } else {
                        Logs.debug(
                            LOG_TAG,
                            "Ignoring event due to Vehicle event within the last 2 min"
                        )
                    }
                }
                DetectedActivityType.TILTING -> {
                }
                DetectedActivityType.STILL,
                DetectedActivityType.UNKNOWN -> {
                    // Within two minutes the count is kept, so a short still period between
                    // vehicle results keeps its progress.
                    if (hasBeenTwoMinutesSinceLastInVehicleEvent()) {
                        Logs.debug(LOG_TAG, "NO START ... due to missing reoccurring automotive activity")
                        // No vehicle events for 2 minutes - reset the counter.
                        vehicleActivityCount = 0
                        resetTimerOnVehicleActivity(activityResult)
                    } else {
                        Logs.debug(
                            LOG_TAG, "Ignoring event due to Vehicle event within the last 2 min"
                        )
                    }
                }
                else -> {
                    if (hasBeenTwoMinutesSinceLastInVehicleEvent()) {
                        Logs.debug(LOG_TAG, "NO START ... due to missing reoccurring automotive activity")
                        // No vehicle events for 2 minutes - reset the counter.
                        vehicleActivityCount = 0
                        resetTimerOnVehicleActivity(activityResult)
                    } else {
                        Logs.debug(
                            LOG_TAG, "Ignoring event due to Vehicle event within the last 2 min"
                        )
                    }
                }
            }
        }

        // Runs after every result, so once the count reaches 2 each later result reports driving
        // again.
        if (vehicleActivityCount >= 2) {
            Logs.info(LOG_TAG, "START DETECTED ... due to satisfied \"activity\" requirements")
            onEventDetected(DriveManagerEvent.driving, 50)
        }
    }

    /**
     * Setting the count to 3 makes isDriving true. The flag is cleared whichever branch runs, so
     * the next result zeroes the count.
     */
    override fun onTimeout(event: DriveManagerEvent) {
        if (!hasReceivedActivityData) {
            // If we still didn't get any event, simulate a start event.
            vehicleActivityCount = 3

            onEventDetected(DriveManagerEvent.driving, 50)
        }

        hasReceivedActivityData = false

        super.onTimeout(event)
    }

    override fun isDriving(): Boolean {
        return vehicleActivityCount >= 2
    }

    /**
     * Leaves lastDetectedInVehicleEvent and hasReceivedActivityData unchanged.
     */
    public override fun reset() {
        super.reset()

        vehicleActivityCount = 0
    }

    public override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start start activity detector")

        super.start(context, timestamp, params)

        vehicleActivityCount = 0

        startTimer(TIME_OUT)
    }

    override fun startTimer(time: Long) {
        Logs.debug(LOG_TAG, "Starting StartDetector timer with$time")
        super.startTimer(time)
    }

    public override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop start activity detector")

        super.stop(context)
    }

    private fun hasBeenTwoMinutesSinceLastInVehicleEvent(): Boolean {
        // 120000 ms is two minutes of wall-clock time, so a vehicle result 119 seconds ago still
        // blocks.
        return (System.currentTimeMillis() - lastDetectedInVehicleEvent) >= 120000L
    }
    companion object {
        private val LOG_TAG = StartActivityDetector::class.java.simpleName
        @VisibleForTesting
        protected val TIME_OUT = 30000L // 30 seconds

        protected const val VEHICLE_LOW_SPEED_THRESHOLD_MS = 5

        @VisibleForTesting
        protected val VEHICLE_HIGH_SPEED_THRESHOLD_MS = 15
    }
}
