package ntp

import clock.sync.Clock
import clock.sync.SyncResponseCache

/**
 * Stores the last sync result in a SyncResponseCache and reads it back against the local clock.
 */
class SyncCacheAdapter(private val cache: SyncResponseCache, private val localClock: Clock) {

    /**
     * The cached result, or null when there is none or the device restarted since, which makes
     * the cached ticks meaningless.
     */
    fun get(): NtpService.SyncResult? {
        val syncedTicks = cache.syncedTicks
        if (syncedTicks == 0L) return null
        if (localClock.getElapsedTicks() < syncedTicks) {
            cache.clear()
            return null
        }
        val responseTime = cache.responseTimeMs
        return NtpService.SyncResult(responseTime, syncedTicks, cache.syncTimeMs - responseTime, 0L, localClock)
    }

    fun update(result: NtpService.SyncResult) {
        synchronized(this) {
            cache.syncedTicks = result.responseTicks
            cache.responseTimeMs = result.deviceTimeMs
            cache.syncTimeMs = result.deviceTimeMs + result.offsetMs
        }
    }

    fun clear() {
        synchronized(this) { cache.clear() }
    }
}
