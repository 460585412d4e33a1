package ntp

import clock.sync.Clock
import clock.sync.ClockTime
import clock.sync.SyncListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps an NTP sync result: asks the hosts in order until one gives a trusted answer, refreshes
 * the result in the background once it is older than cacheExpirationMs, and never syncs twice
 * within minWaitTimeBetweenSyncMs.
 */
class SyncEngine(
    private val ntpService: NtpService,
    private val localClock: Clock,
    private val cache: SyncCacheAdapter,
    private val syncListener: SyncListener?,
    private val ntpHosts: List<String>,
    private val requestTimeoutMs: Long,
    private val minWaitTimeBetweenSyncMs: Long,
    private val cacheExpirationMs: Long,
    private val maxNtpResponseTimeMs: Long
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "clock-sync").apply { isDaemon = true }
    }
    private val syncing = AtomicBoolean(false)
    private val lastSyncTicks = AtomicLong(0L)
    private val isShutdown = AtomicBoolean(false)

    /**
     * Blocking sync; true when a host gave a trusted answer.
     */
    fun sync(): Boolean {
        if (isShutdown.get()) throw IllegalStateException("Clock sync has been shut down")
        if (!syncing.compareAndSet(false, true)) return false
        try {
            val now = localClock.getElapsedTicks()
            val last = lastSyncTicks.get()
            if (last != 0L && now - last < minWaitTimeBetweenSyncMs) return false
            for (host in ntpHosts) {
                if (syncWith(host)) return true
            }
            return false
        } finally {
            syncing.set(false)
        }
    }

    private fun syncWith(host: String): Boolean {
        syncListener?.onHostQueried(host)
        return try {
            val result = ntpService.requestTime(host, requestTimeoutMs)
            if (result.roundTripMs > maxNtpResponseTimeMs) {
                throw java.io.IOException("Response took ${result.roundTripMs} ms, more than $maxNtpResponseTimeMs ms")
            }
            cache.update(result)
            lastSyncTicks.set(result.responseTicks)
            syncListener?.onSyncResult(result.offsetMs, result.roundTripMs)
            true
        } catch (e: Exception) {
            syncListener?.onHostFailed(host, e)
            false
        }
    }

    private fun syncInBackground() {
        if (isShutdown.get() || syncing.get()) return
        executor.execute { sync() }
    }

    /**
     * NTP time now, or null before the first successful sync; a stale or missing result starts a
     * background sync.
     */
    fun currentTime(): ClockTime? {
        val result = cache.get()
        if (result == null) {
            syncInBackground()
            return null
        }
        val age = result.ageMs()
        if (age >= cacheExpirationMs) {
            syncInBackground()
        }
        return ClockTime(result.currentTimeMs(), age)
    }

    fun shutdown() {
        isShutdown.set(true)
        executor.shutdown()
    }
}
