/*
 * Contract for a timer that is started, stopped and queried, reporting a drive event to a listener
 * on expiry.
 */
package com.melriro.mobile.android.welvelio

interface TimeoutInterface {
    fun reset()
    fun setEventListener(eventListener: EventListener?)
    fun startTimer(delay: Long)
    fun startFallbackTimer(event: DriveManagerEvent, delay: Long)
    fun stopTimer()
    fun isTimerStillRunning(): Boolean
    fun onTimeout(event: DriveManagerEvent)
}
