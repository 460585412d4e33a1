/*
 * Detector that follows activity transitions and turns in-vehicle transitions into driving or
 * not-driving events. Its companion builds the request shapes shared with ActivityMonitor: a base
 * request wired to the callbacks, and a mixed one that adds vehicle, bicycle, walking, still and
 * running transitions. start listens with the mixed request and passes each result to
 * handleTransition, which keeps the result in lastTransition. isDriving reads that stored result,
 * and reset clears it.
 */
package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.Context
import activity.ActivityRecognitionHub
import activity.ActivityResult
import activity.ActivityUpdateRequest
import activity.DetectedActivityType
import app.logging2.Logs

class ActivityTransitionDetector(private val gtaCallbacks: GTACallbacks?, var initialIsDrivingValue: Boolean = false) : Detector() {
    companion object {
        private val LOG_TAG = ActivityTransitionDetector::class.java.simpleName
        /**
         * Failures are reported to the callbacks with status code 100.
         */
        internal fun createActivityTransitionRequest(gtaCallbacks: GTACallbacks?): ActivityUpdateRequest {
            return ActivityRecognitionHub.getActivityClient()
                    .newRequest()
                    .onSuccess { gtaCallbacks?.onSuccess() }
                    .onFailure { gtaCallbacks?.onFailure(WelveLioStatus(100)) }
        }

        internal fun createMixedTransitionRequest(gtaCallbacks: GTACallbacks?): ActivityUpdateRequest {
            return createActivityTransitionRequest(gtaCallbacks)
                    .addTransitionWithFlags(DetectedActivityType.IN_VEHICLE, true, true)
                    .addTransitionWithFlags(DetectedActivityType.ON_BICYCLE, true, true)
                    .addTransitionWithFlags(DetectedActivityType.WALKING, true, true)
                    .addTransition(DetectedActivityType.STILL, true)
                    .addTransition(DetectedActivityType.RUNNING, true)
        }
    }

    var lastTransition: ActivityResult? = null

    var receiver: BroadcastReceiver? = null
    private var activityRequest: ActivityUpdateRequest? = null

    /**
     * lastTransition is null when this initializer runs, so confidence starts at 0 until
     * setConfidence is called.
     */
    private var confidence: Int = if (null != lastTransition) 100 else 0

    /**
     * Each IN_VEHICLE transition sends driving with 100 or notDriving with 50. lastTransition is
     * updated only when the result holds at least one transition, so an empty result leaves the
     * previous one in place.
     */
    protected fun handleTransition(activity: ActivityResult) {
        for (transition in activity.transitions()) {
            if (transition.activityType() == DetectedActivityType.IN_VEHICLE) {
                Logs.debug(LOG_TAG, "Vehicle event detected, reporting driving=${transition.isDriving()}")
                if (transition.isDriving()) {
                    mEventListener?.onEventDetected(DriveManagerEvent.driving, 100)
                } else {
                    mEventListener?.onEventDetected(DriveManagerEvent.notDriving, 50)
                }
            }
            lastTransition = activity
        }
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start activity transition detector")
        activityRequest = createMixedTransitionRequest(gtaCallbacks)
                .listen("c.i.gta.ActivityProvider") { activity -> handleTransition(activity) }
                .submit(context, "Activity transition detector")
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop activity transition detector")
        activityRequest?.let {
            it.cancel(context, "Activity transition detector")
            activityRequest = null
        }
    }

    override fun getConfidence(): Int = confidence

    override fun setConfidence(confidence: Int) {
        this.confidence = confidence
    }


    fun getIntentFilterActions(): Array<String> = arrayOf()
    /**
     * True only when the stored result's most recent activity is driving and of type IN_VEHICLE;
     * with no stored result or no most recent activity it returns false.
     */
    override fun isDriving(): Boolean = lastTransition?.mostRecent()?.let { it.isDriving() && lastTransition?.mostRecent()?.activityType() == DetectedActivityType.IN_VEHICLE }
            ?: false

    override fun reset() {
        lastTransition = null
    }
}
