package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate

/**
 * Keeps the settings in the given shared preferences; a setting never saved reads as its default.
 */
class SharedPreferencesStore(
    private val context: Context,
    private val preferences: SharedPreferences
) : PreferencesStore {

    override var themeIndex: Int
        get() = preferences.getInt(KEY_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = preferences.edit().putInt(KEY_THEME, value).apply()

    override val nightMode: Int
        get() = themeIndex

    private val listeners = mutableMapOf<Int, MutableList<PreferencesStore.PreferenceListener>>()

    override var isUseCellData: Boolean
        get() = preferences.getBoolean(KEY_USE_CELL_DATA, true)
        set(value) {
            preferences.edit().putBoolean(KEY_USE_CELL_DATA, value).apply()
            notifyChanged(PreferencesStore.KEY_UPLOAD_WIFI_ONLY)
        }

    override var isSessionCleared: Boolean
        get() = preferences.getBoolean(KEY_SESSION_CLEARED, false)
        set(value) = preferences.edit().putBoolean(KEY_SESSION_CLEARED, value).apply()

    override fun isWelveLioEnabled(): Boolean = preferences.getBoolean(KEY_WELVELIO_ENABLED, true)

    override fun setWelveLioEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_WELVELIO_ENABLED, enabled).apply()
    }

    override fun isUploadWiFiOnly(): Boolean = !isUseCellData

    override fun getLowMemoryManagement(): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).isLowRamDevice

    override fun getOverlayDiagnostics(): Boolean = android.provider.Settings.canDrawOverlays(context)

    override fun registerListener(listener: PreferencesStore.PreferenceListener, key: Int) {
        synchronized(listeners) { listeners.getOrPut(key) { mutableListOf() }.add(listener) }
    }

    private fun notifyChanged(key: Int) {
        synchronized(listeners) { listeners[key]?.toList() }?.forEach { it.onPreferenceChanged(key) }
    }

    private companion object {
        const val KEY_THEME = "settings_theme"
        const val KEY_USE_CELL_DATA = "settings_use_cell_data"
        const val KEY_SESSION_CLEARED = "settings_session_cleared"
        const val KEY_WELVELIO_ENABLED = "settings_welvelio_enabled"
    }
}
