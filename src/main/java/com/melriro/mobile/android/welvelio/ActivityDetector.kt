/*
 * Base detector that subscribes to periodic activity recognition updates and hands each valid
 * result to a subclass through handleActivityRecognition. start records the start time and submits
 * the request, whose success and failure go to the optional callbacks. stop ends the timer and
 * cancels the request.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import android.location.Location
import androidx.annotation.VisibleForTesting
import activity.ActivityRecognitionHub
import activity.ActivityResult
import activity.ActivityUpdateRequest
import app.location.GeofenceProvider
import app.logging2.Logs

abstract class ActivityDetector(private val gtaCallbacks: GTACallbacks?) : Detector() {
    companion object {
        const val LOW_ACTIVITY_VALUE_THRESHOLD = 20
        @VisibleForTesting
        internal const val MEDIUM_ACTIVITY_VALUE_THRESHOLD = 45
        @VisibleForTesting
        internal const val HIGH_ACTIVITY_VALUE_THRESHOLD = 65
        private val LOG_TAG = ActivityDetector::class.java.simpleName
        private const val ACTION_ACTIVITY_DETECTOR = "ims.sdk.ACTION_ACTIVITY_DETECTOR"
        private const val UPDATE_INTERVAL = 3000L
    }

    private var activityRequest: ActivityUpdateRequest? = null

    /**
     * Set by start; logCurrentSpeed skips locations whose time is not after it.
     */
    private var startTime: Long = 0

    /**
     * Logs only when the last known location exists, has a speed and is newer than startTime, so
     * fixes from before start are not reported.
     */
    fun logCurrentSpeed(logTag: String, isStart: Boolean, activityResult: ActivityResult) {
        val location: Location? = GeofenceProvider.getLocationUpdates().lastLocation
        if (location != null && location.hasSpeed()) {
            if (location.time > startTime) {
                Logs.debug(logTag, "Checking for ${if (isStart) "START" else "STOP"}  with activity ${activityResult.mostRecent()} and speed ${location.speed} m/s")
            }
        }
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start activity detector")
        startTime = timestamp
        activityRequest = ActivityRecognitionHub.getActivityClient()
                .newRequest()
                .setInterval(UPDATE_INTERVAL)
                .onSuccess { gtaCallbacks?.onSuccess() }
                .onFailure { gtaCallbacks?.onFailure(WelveLioStatus(100)) }
                .listen(ACTION_ACTIVITY_DETECTOR) { result ->
                    if (result.isValid()) {
                        handleActivityRecognition(result)
                    }
                }
                .submit(context, "Activity detector")
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop activity detector")
        stopTimer()
        // Clearing the field after cancelling makes a second stop call do nothing.
        activityRequest?.let {
            it.cancel(context, "Activity detector")
            activityRequest = null
        }
    }

    abstract fun handleActivityRecognition(activityResult: ActivityResult)
}
