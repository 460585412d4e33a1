/*
 * Receives activity broadcasts and forwards valid parsed results to a listener held in a shared
 * static field, which ActivityMonitor sets when it starts and clears when it stops.
 */
package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import activity.ActivityListener
import activity.ActivityRecognitionHub
import app.logging2.LogManager
import app.logging2.Logs

internal class ActivityBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val ACTIVITY_BROADCAST_ACTION = "ims.sdk.ACTION_ACTIVITY"
        private val LOG_TAG = ActivityBroadcastReceiver::class.java.simpleName
        internal var activityListener: ActivityListener? = null;
    }

    /**
     * With no listener set, the broadcast is logged as a TripStartMissedException, and that
     * exception is thrown only when LogManager.enabled is true. Invalid results are logged and
     * dropped.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (null != activityListener) {
            val result = ActivityRecognitionHub.getActivityClient()
                    .parseActivityResult(intent)
            if (result.isValid()) {
                Logs.info(LOG_TAG, "Received ${intent.action} activity broadcast: $result")
                activityListener?.onActivityResult(result)
            } else {
                Logs.error(LOG_TAG, "Ignoring ${intent.action} broadcast: $result")
            }
        }else{
            Logs.error(LOG_TAG, TripStartMissedException().toString())
            if (LogManager.enabled) {
                throw TripStartMissedException()
            }
        }
    }

}
