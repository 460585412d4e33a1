/*
 * Builds a weighted score of non-driving activity results and reports not driving once the score
 * reaches EVENT_GOAL; an in-vehicle result zeroes it. The previous result's item and timestamp let
 * a repeated activity type be multiplied by elapsed time, and setConfidence tracks the confidence
 * later passed to onEventDetected. Each result whose most probable type is not unknown re-arms a
 * four-minute fallback timer. onTimeout then either forces a stop at confidence 100 when no result
 * arrived, or raises the score to at least the goal.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import androidx.annotation.VisibleForTesting
import activity.ActivityResult
import activity.DetectedActivityType
import app.clock.SystemTimeSource
import app.location.GeofenceProvider
import app.logging2.Logs
import kotlin.jvm.JvmField

/**
 *  Detector responsible for detecting a stop event based on activity events
 */
public class StopActivityDetector(callbacks: GTACallbacks) : ActivityDetector(callbacks) {

    /**
     * A weighted score rather than a count: one walking result adds at least 22, and one still
     * result adds at least 1.
     */
    @JvmField
    @VisibleForTesting
    var consecutiveNonDrivingActivities = 0
    /**
     * Taken from the previous result's item timestamp and subtracted from SystemTimeSource time to
     * get the weighting duration.
     */
    private var lastActivityTime: Long = 0
    private var hasReceivedActivityData: Boolean = false

    private var lastActivity: ActivityResult.Item? = null

    override fun handleActivityRecognition(activityResult: ActivityResult) {
        Logs.debug(LOG_TAG, "Detected activity $activityResult")
        logCurrentSpeed(LOG_TAG,true, activityResult)

        val activity = activityResult.mostProbable
        val confidence = (activity?.confidence) ?: 0

        if (activity != null) {
            hasReceivedActivityData = true
            // Set before the branch, so tilting and other types keep the raw confidence. Still
            // gives 20, and walking gives 20 above its own confidence, so 70 becomes 90.
            setConfidence(confidence)
            when (activity.type) {
                DetectedActivityType.IN_VEHICLE -> {
                    consecutiveNonDrivingActivities = 0
                }
                DetectedActivityType.STILL -> {
                    // A still result following a still one 95 seconds earlier adds 1 × (1 + 3) = 4
                    // instead of 1.
                    consecutiveNonDrivingActivities += weightedIncreaseBasedOnTime(
                        1,
                        SystemTimeSource.instance.currentTimeMillis() - lastActivityTime,
                        activity,
                        lastActivity
                    )
                    setConfidence(20)
                }
                DetectedActivityType.WALKING,
                DetectedActivityType.ON_FOOT,
                DetectedActivityType.RUNNING -> {
                    // Two walking results reach at least 44, past the goal of 24. A repeat 45
                    // seconds later adds 44 on its own.
                    consecutiveNonDrivingActivities += weightedIncreaseBasedOnTime(
                        WALKING_EVENT_WEIGHT,
                        SystemTimeSource.instance.currentTimeMillis() - lastActivityTime,
                        activity,
                        lastActivity
                    )
                    setConfidence((activity.confidence ?: 0) + 20)
                }
                else -> {
                }
            }

            // Unknown results leave the fallback timer running instead of restarting it.
            if (activity?.type !== DetectedActivityType.UNKNOWN) {
                Logs.debug(LOG_TAG, "Start NOT DRIVING fallback timer")
                startFallbackTimer(DriveManagerEvent.notDriving, TIME_OUT)
            }

            // The score only drops on an in-vehicle result or on reset, so every later non-vehicle
            // result repeats the not-driving report.
            if (consecutiveNonDrivingActivities >= EVENT_GOAL) {
                val deviceLocation = GeofenceProvider.getLocationUpdates().lastLocation
                if (deviceLocation != null) {
                    Logs.debug(
                        LOG_TAG,"Activity detector detector STOP at ${deviceLocation.latitude}, ${deviceLocation.longitude}"
                    )
                }
                stopTimer()

                Logs.info(
                    LOG_TAG,
                    "$consecutiveNonDrivingActivities non automotive activities, reporting NOT DRIVING with confidence ${getConfidence()}"
                )
                onEventDetected(DriveManagerEvent.notDriving, getConfidence())
            }
        }
        // Updated even without a most probable item; this clears lastActivity, so the next result
        // gets no time weighting.
        lastActivityTime = activityResult.mostProbable?.timestamp ?: 0
        lastActivity = activityResult.mostProbable
        onDetectorUpdated()
    }

    override fun onTimeout(event: DriveManagerEvent) {

        // Only results with a most probable item set the flag.
        if (!hasReceivedActivityData) {
            // If we still didn't get any event, simulate a definitive stop event
            consecutiveNonDrivingActivities = EVENT_GOAL + 1

            onEventDetected(DriveManagerEvent.notDriving, 100)
        } else {
            // Bump with EVENT_GOAL so that the next non-vehicle event reports not driving
            consecutiveNonDrivingActivities += EVENT_GOAL
        }

        hasReceivedActivityData = false

        super.onTimeout(event)
    }

    /**
     * True until the score reaches EVENT_GOAL.
     */
    override fun isDriving(): Boolean {
        return !isStopped()
    }

    /**
     * Restores confidence 100 and drops the history, but leaves hasReceivedActivityData as it is.
     */
    public override fun reset() {
        super.reset()

        lastActivity = null
        lastActivityTime = 0
        consecutiveNonDrivingActivities = 0
        setConfidence(100)
    }

    public override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start stop activity detector")

        super.start(context, timestamp, params)
        reset()
    }

    public override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop stop activity detector")

        super.stop(context)
        reset()
    }

    /**
     * Increase by the baseIncrease, weighed by how long we've been doing the same action
     */
    protected fun weightedIncreaseBasedOnTime(
        baseIncrease: Int,
        duration: Long,
        mostProbableActivity: ActivityResult.Item,
        previousActivity: ActivityResult.Item?
    ): Int {
        // only weigh by time if the new activity is the same as the previous one
        return if (previousActivity != null && previousActivity.type == mostProbableActivity.type) {
            timeWeigh(baseIncrease, duration)
        } else {
            baseIncrease
        }
    }

    private fun isStopped(): Boolean {
        return consecutiveNonDrivingActivities >= EVENT_GOAL
    }

    // The so-called timeWeight is 1 by default, but can increase by 1 for every 30 seconds.
    fun timeWeigh(value: Int, duration: Long): Int {
        // Division truncates: 30000 ms keeps factor 1, 30001 to 59999 ms give 2, and 60000 ms
        // gives 3. A negative duration also keeps 1.
        var factor = 1L

        if (duration > 30000L) {
            factor += duration / 30000L
        }

        return (value * factor).toInt()
    }

    public companion object {
        private val LOG_TAG = StopActivityDetector::class.java.simpleName
        private const val TIME_OUT = 240000L // 4 minutes

        protected const val EVENT_GOAL = 24

        // Walking is a strong sign the car has stopped
        @VisibleForTesting
        internal const val WALKING_EVENT_WEIGHT = EVENT_GOAL - 2

        @VisibleForTesting
        internal const val OTHER_EVENT_WEIGHT = 1
    }
}
