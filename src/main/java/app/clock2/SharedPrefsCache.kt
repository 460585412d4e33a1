package app.clock2

import android.content.SharedPreferences
import clock.sync.SyncResponseCache

/**
 * Keeps the last sync response in shared preferences, so it survives a restart of the app.
 */
class SharedPrefsCache(private val sharedPreferences: SharedPreferences) : SyncResponseCache {

    override var syncedTicks: Long
        get() = sharedPreferences.getLong(KEY_SYNCED_TICKS, 0L)
        set(value) = sharedPreferences.edit().putLong(KEY_SYNCED_TICKS, value).apply()

    override var responseTimeMs: Long
        get() = sharedPreferences.getLong(KEY_RESPONSE_TIME, 0L)
        set(value) = sharedPreferences.edit().putLong(KEY_RESPONSE_TIME, value).apply()

    override var syncTimeMs: Long
        get() = sharedPreferences.getLong(KEY_SYNC_TIME, 0L)
        set(value) = sharedPreferences.edit().putLong(KEY_SYNC_TIME, value).apply()

    override fun clear() {
        sharedPreferences.edit()
            .remove(KEY_SYNCED_TICKS)
            .remove(KEY_RESPONSE_TIME)
            .remove(KEY_SYNC_TIME)
            .apply()
    }

    private companion object {
        const val KEY_SYNCED_TICKS = "synced_ticks"
        const val KEY_RESPONSE_TIME = "response_time_ms"
        const val KEY_SYNC_TIME = "sync_time_ms"
    }
}
