package com.melriro.mobile.android.welvelio

import android.content.Context
import app.logging2.Logs

/**
 * Runs the monitors while the DriveManager rests and turns their motion reports into wakeUp
 * events, carrying the monitor's level as the event value.
 */
class MotionManager(val context: Context, private val monitors: List<Monitor>) : Monitor.MonitorCallbacks {

    private var eventListener: EventListener? = null
    private var isRunning = false

    fun setEventDetector(listener: EventListener?) {
        eventListener = listener
    }

    /**
     * Starting again while running restarts every monitor, so each one registers only once.
     */
    @Synchronized
    fun start(context: Context, timestamp: Long) {
        if (isRunning) {
            stop(context, timestamp)
        }
        Logs.debug(LOG_TAG, "Start ${monitors.size} monitor(s)")
        for (monitor in monitors) {
            monitor.mMonitorCallbacks = this
            monitor.start(context, timestamp)
        }
        isRunning = true
    }

    @Synchronized
    fun stop(context: Context, timestamp: Long) {
        if (!isRunning) return
        Logs.debug(LOG_TAG, "Stop monitors at $timestamp")
        for (monitor in monitors) {
            monitor.stop(context)
            monitor.mMonitorCallbacks = null
        }
        isRunning = false
    }

    override fun onMotionDetected(monitor: Monitor, level: Int) {
        Logs.info(LOG_TAG, "Motion detected by ${monitor.javaClass.simpleName} with level $level")
        eventListener?.onEventDetected(DriveManagerEvent.wakeUp, level)
    }

    companion object {
        private val LOG_TAG = MotionManager::class.java.simpleName
    }
}
