package app.clock2

import android.os.SystemClock
import clock.sync.Clock

/**
 * The device's own clock: wall-clock time, and ticks in milliseconds since boot (deep sleep
 * included), which keep running when the user changes the time.
 */
class DeviceClock : Clock {
    override fun getPosixTimeMs(): Long = System.currentTimeMillis()

    override fun getElapsedTicks(): Long = SystemClock.elapsedRealtime()
}
