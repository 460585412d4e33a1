package app.clock2

import clock.sync.Clock
import clock.sync.ClockTime
import clock.sync.SyncedClock
import ntp.SyncEngine

/**
 * Clock that tells NTP time once a sync has succeeded, and the fallback clock's time until then.
 */
class NtpFallbackClock(private val syncEngine: SyncEngine, private val fallbackClock: Clock) : SyncedClock {

    /**
     * Blocks while the NTP servers are asked; do not call it on the main thread.
     */
    override fun sync() {
        syncEngine.sync()
    }

    override fun shutdown() {
        syncEngine.shutdown()
    }

    override fun getTime(): ClockTime =
        syncEngine.currentTime() ?: ClockTime(fallbackClock.getPosixTimeMs(), null)

    override fun getElapsedTicks(): Long = fallbackClock.getElapsedTicks()
}
