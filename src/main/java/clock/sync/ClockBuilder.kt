/*
 * Wires a SyncedClock from a local clock. An NTP service and a cache adapter both read the local
 * clock and feed one SyncEngine with the caller's hosts and timings. NtpFallbackClock then wraps
 * that engine with the local clock.
 */
package clock.sync

import app.clock2.NtpFallbackClock
import ntp.NtpPacketCodec
import ntp.NtpService
import ntp.ResponseValidator
import ntp.SyncCacheAdapter
import ntp.SyncEngine

object ClockBuilder {

    @JvmOverloads
    @JvmStatic
    fun build(localClock: Clock, syncResponseCache: SyncResponseCache, syncListener: SyncListener?, ntpHosts: List<String>, requestTimeoutMs: Long, minWaitTimeBetweenSyncMs: Long, cacheExpirationMs: Long, maxNtpResponseTimeMs: Long): SyncedClock {

        // Passing a clock that is already a SyncedClock is rejected with IllegalArgumentException.
        if (localClock is SyncedClock) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }
        val clockSyncer = NtpService(localClock, NtpPacketCodec(), ResponseValidator())
        val cacheAdapter = SyncCacheAdapter(syncResponseCache, localClock)
        val syncer = SyncEngine(clockSyncer, localClock, cacheAdapter, syncListener, ntpHosts, requestTimeoutMs, minWaitTimeBetweenSyncMs, cacheExpirationMs, maxNtpResponseTimeMs)
        return NtpFallbackClock(syncer, localClock)
    }
}
