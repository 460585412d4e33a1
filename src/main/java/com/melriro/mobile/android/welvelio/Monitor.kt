package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * Base class for the monitors that wake trip detection up; a monitor reports possible motion to
 * its callbacks with a level telling how sure it is.
 */
abstract class Monitor : DataAnalyzer {

    interface MonitorCallbacks {
        fun onMotionDetected(monitor: Monitor, level: Int)
    }

    @JvmField
    protected val mLock = Any()

    @JvmField
    protected var mReceiver: BroadcastReceiver? = null

    /**
     * Set by MotionManager while the monitor runs, null otherwise.
     */
    @JvmField
    var mMonitorCallbacks: MonitorCallbacks? = null

    /**
     * Broadcast actions the monitor listens to itself; empty when a manifest receiver is used.
     */
    abstract fun getIntentFilterActions(): Array<String>

    /**
     * Enables a receiver declared in the manifest, so its broadcasts reach the app.
     */
    protected fun enableReceiver(context: Context, receiverClass: Class<out BroadcastReceiver>) {
        setReceiverState(context, receiverClass, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    }

    /**
     * Disables a receiver declared in the manifest until enableReceiver is called again.
     */
    protected fun disableReceiver(context: Context, receiverClass: Class<out BroadcastReceiver>) {
        setReceiverState(context, receiverClass, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
    }

    private fun setReceiverState(context: Context, receiverClass: Class<out BroadcastReceiver>, state: Int) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, receiverClass),
            state,
            PackageManager.DONT_KILL_APP
        )
    }
}
