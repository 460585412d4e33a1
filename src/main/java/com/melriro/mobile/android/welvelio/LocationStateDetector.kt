package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import app.logging2.Logs

/**
 * Location state detector
 * Detects driving based on whether the GPS is enabled
 */
class LocationStateDetector : Detector() {

    /**
     * Whether the GPS provider is enabled
     */
    private var isGPSEnabled: Boolean = false

    /**
     * Instance of the BroadcastReceiver watching LocationManager
     */
    private var mReceiver: BroadcastReceiver? = null

    /**
     * The initial state is read only when params holds exactly one LocationManager; otherwise GPS
     * counts as disabled until the first broadcast arrives.
     */
    override fun start(context: Context, timestamp: Long, params: List<Any>) {
        Logs.debug(LOG_TAG, "Start location state detector using LocationManager")
        if (params.size == 1 && params[0] is LocationManager) {
            if ((params[0] as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isGPSEnabled = true
            }
        }
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Logs.info(LOG_TAG, "Location Provider changed " + intent.extras)
                val locMgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGPSEnabled = locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
                // Only a transition to disabled is reported; re-enabling GPS just updates the flag
                // and sends no event.
                if (locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER) == false && mEventListener != null) {
                    Logs.error(LOG_TAG, "GPS provider is no longer available, stopping trip")
                    mEventListener!!.onEventDetected(DriveManagerEvent.notDriving, 100)
                }
            }
        }
        Logs.debug(LOG_TAG, "Register global receiver for LocationManager.PROVIDERS_CHANGED_ACTION")
        // Registering again without calling stop would replace mReceiver and leave the earlier
        // receiver registered.
        context.registerReceiver(mReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun stop(context: Context) {
        Logs.debug(LOG_TAG, "Stop location state detector")
        if (mReceiver != null) {
            Logs.debug(LOG_TAG, "Unregister global receiver for LocationManager.PROVIDERS_CHANGED_ACTION")
            // Cleared after unregistering so a second stop call does not try to unregister the
            // same receiver again.
            context.unregisterReceiver(mReceiver)
            mReceiver = null
        }
    }

    /**
     * Always reports 100 whatever value is assigned through the setter.
     */
    override fun getConfidence(): Int = 100

    override fun isDriving(): Boolean {
        return isGPSEnabled
    }

    companion object {
        private val LOG_TAG = LocationStateDetector::class.simpleName
    }
}
