package app.debug

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Developer switches kept in their own shared preferences file: whether debug mode is on, and
 * whether backend calls should go out with an invalid token so the expired-session handling can
 * be tried. Both are off until set.
 */
@Singleton
class DebugPreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isDebugEnabled(): Boolean = preferences.getBoolean(DEBUG_ENABLED_KEY, false)

    fun setDebugEnabled(debugEnabled: Boolean) {
        preferences.edit { putBoolean(DEBUG_ENABLED_KEY, debugEnabled) }
    }

    /**
     * Only honoured while debug mode is on.
     */
    fun shouldUseInvalidToken(): Boolean =
        isDebugEnabled() && preferences.getBoolean(USE_INVALID_TOKEN_KEY, false)

    companion object {
        private const val PREFERENCES_NAME = "debug_preferences"
        private const val DEBUG_ENABLED_KEY = "debug_enabled"
        private const val USE_INVALID_TOKEN_KEY = "use_invalid_token"
    }
}
