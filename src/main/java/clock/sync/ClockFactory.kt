/*
 * Builds the default synced clock from a DeviceClock as the local time source and a
 * SharedPreferences-backed response cache. Both go to ClockBuilder with the caller's sync settings
 * or DateTimeHelper's defaults.
 */
package clock.sync

import android.content.Context
import app.clock2.DeviceClock
import app.clock2.SharedPrefsCache

object ClockFactory {

    @JvmStatic
    fun defaultClock(): Clock {
        return DeviceClock()
    }


    @JvmOverloads
    @JvmStatic
    fun createClock(context: Context, syncListener: SyncListener? = null, ntpHosts: List<String> = DateTimeHelper.SyncDefaults.ntpHosts(), requestTimeoutMs: Long = DateTimeHelper.SyncDefaults.requestTimeoutMs(), minWaitTimeBetweenSyncMs: Long = DateTimeHelper.SyncDefaults.minWaitTimeBetweenSyncMs(), cacheExpirationMs: Long = DateTimeHelper.SyncDefaults.cacheExpirationMs(), maxNtpResponseTimeMs: Long = DateTimeHelper.SyncDefaults.maxNtpResponseTimeMs()): SyncedClock {
        val deviceClock = defaultClock()
        val sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        val cache = SharedPrefsCache(sharedPreferences)
        return ClockBuilder.build(deviceClock, cache, syncListener, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs)

    }

}
