/*
 * Implements Clock by delegating to System.currentTimeMillis and Android's
 * SystemClock.elapsedRealtime, handing out one lazily created shared instance.
 */
package app.clock

import android.os.SystemClock

class SystemTimeSource private constructor() : Clock {
    companion object {
        private var clock: Clock? = null

        // Lazily creates the shared system-backed clock on first access
        @JvmStatic
        val instance: Clock
            get() {
                if (clock == null) {
                    clock = SystemTimeSource()
                }
                return clock!!
            }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Counts milliseconds since boot, including deep sleep, so changes to the wall clock do not
     * affect it.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
