/*
 * Base class for a one-shot timer that reports a DriveManagerEvent to the current listener when it
 * fires. Starting a timer cancels any earlier one, arms the coroutine timer under a shared lock
 * and records the wall-clock deadline. Stopping cancels it and clears the deadline, which
 * isTimedOut compares against.
 */
package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting
import app.clock.SystemTimeSource
import app.logging2.Logs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.JvmField

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
abstract class Timeout(private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : TimeoutInterface {

    /**
     * Deadline in epoch milliseconds; 0 means no timer is armed.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    @JvmField
    @Volatile
    var nextTimeoutTime = 0L
    private var isTimerRunning = false
    /**
     * Clears the running flag before notifying, so listener code sees the timer as stopped.
     */
    override fun onTimeout(event: DriveManagerEvent) {
        isTimerRunning = false
        Logs.debug(LOG_TAG, "${javaClass.simpleName} Timeout, reporting $event")
        mEventListener?.onEventDetected(event)
    }

    override fun setEventListener(eventListener: EventListener?) {
        mEventListener = eventListener
    }

    /**
     * Cancelling first leaves at most one armed timer per instance.
     */
    override fun startFallbackTimer(event: DriveManagerEvent, delay: Long) {
        stopTimer()
        isTimerRunning = true
        Logs.debug(LOG_TAG, " Start  timer: $delay")
        synchronized(mLock) {
            cTimer.createTimer(delay) {
                onTimeout(event)
            }
        }
        // For example, a current time of 1000 and a delay of 500 give a deadline of 1500.
        nextTimeoutTime = SystemTimeSource.instance.currentTimeMillis() + delay
    }

    override fun startTimer(time: Long) {
        isTimerRunning = true
        startFallbackTimer(DriveManagerEvent.notDriving, time)
    }

    override fun stopTimer() {
        isTimerRunning = false
        Logs.debug(LOG_TAG, "${javaClass.simpleName} Stop timer")
        synchronized(mLock) {
            cTimer.cancelTimer()
            nextTimeoutTime = 0L
        }
    }

    override fun isTimerStillRunning(): Boolean {
        return isTimerRunning
    }

    /**
     * With a deadline of 1500, a reference of 1600 returns true and 1500 returns false; an unset
     * deadline of 0 always returns false.
     */
    open fun isTimedOut(referenceTime: Long): Boolean {
        var timedOut = false
        if (nextTimeoutTime > 0) {
            timedOut = nextTimeoutTime < referenceTime
        }
        return timedOut
    }

    override fun reset() {}

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var mEventListener: EventListener? = null
    protected val mLock = Any()
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    var cTimer = CoroutineTimer(ioDispatcher)

    companion object {
        private val LOG_TAG = Timeout::class.java.simpleName
    }

}
