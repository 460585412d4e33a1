/*
 * Watches for driving through two activity requests and reports it to the monitor callbacks as a
 * potential trip. start enables ActivityBroadcastReceiver, points its shared listener at
 * reportDriving, then submits a background in-vehicle transition request that broadcasts to that
 * receiver and a mixed transition request handled in place. stop cancels both requests and clears
 * the listener before disabling the receiver.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import activity.ActivityListener
import activity.ActivityUpdateRequest
import activity.DetectedActivityType
import app.clock.SystemTimeSource
import app.logging2.Logs

class ActivityMonitor(val gtaCallbacks: GTACallbacks) : Monitor() {
    companion object {
        private const val INTENT_ACTION = "c.i.gta.ActivityMonitor"
        private val LOG_TAG = ActivityMonitor::class.java.simpleName
    }

    private var activityRequest: ActivityUpdateRequest? = null
    private var backgroundRequest: ActivityUpdateRequest? = null

    private fun reportDriving() {
        Logs.info(LOG_TAG, "Driving activity detected, reporting high confidence potential trip")
        // Passes the value 3 with this monitor as the source; nothing happens if no callbacks are
        // set.
        mMonitorCallbacks?.onMotionDetected(this, 3)
    }

    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start activity monitor")
        enableReceiver(context, ActivityBroadcastReceiver::class.java)
        // The listener is set before the background request is submitted, so its broadcasts find a
        // listener instead of reaching the receiver's missing-listener branch.
        ActivityBroadcastReceiver.activityListener = ActivityListener {
            reportDriving()
        }
        backgroundRequest = ActivityTransitionDetector.createActivityTransitionRequest(gtaCallbacks)
                .addTransition(DetectedActivityType.IN_VEHICLE, true)
                .broadcastTo(ActivityBroadcastReceiver.ACTIVITY_BROADCAST_ACTION, ActivityBroadcastReceiver::class.java)
                .submit(context, "Activity background monitor")
        activityRequest = ActivityTransitionDetector.createMixedTransitionRequest(gtaCallbacks)
                .listen(INTENT_ACTION) { result ->
                    val now = SystemTimeSource.instance.currentTimeMillis()
                    // A most recent activity that is in-vehicle and driving is reported at once;
                    // otherwise each transition is checked.
                    if (result.mostRecent()?.activityType() == DetectedActivityType.IN_VEHICLE && result.mostRecent()?.isDriving() == true) {
                        reportDriving()
                    } else for (transition in result.transitions()) {
                        val whenMS = now - transition.timestamp()
                        // Only transitions from the last minute are considered
                        if (whenMS < 60000) {
                            Logs.debug(LOG_TAG, "Activity transitioned to $transition $whenMS msec ago")
                            if (transition.activityType() == DetectedActivityType.IN_VEHICLE && transition.isDriving()) {
                                reportDriving()
                                // Stops after the first match, so the loop reports at most once
                                // per result.
                                break
                            }
                        }
                    }
                }
                .submit(context, "Activity monitor")
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop activity monitor")
        activityRequest?.let {
            it.cancel(context, "Activity monitor")
            activityRequest = null
        }
        backgroundRequest?.let {
            it.cancel(context, "Activity background monitor")
            backgroundRequest = null
        }
        ActivityBroadcastReceiver.activityListener = null
        disableReceiver(context, ActivityBroadcastReceiver::class.java)
    }

    override fun getIntentFilterActions(): Array<String> {
        return arrayOf()
    }

}
