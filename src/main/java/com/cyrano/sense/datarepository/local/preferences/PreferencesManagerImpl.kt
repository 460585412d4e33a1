/*
 * Stores the rate-app prompt state in SharedPreferences under two private keys. One key holds the
 * time the dialog was last shown, taken from the injected TimeFormatter. The other holds whether
 * the app has been rated. Writes go through the core-ktx edit block, which applies changes without
 * blocking unless told to commit.
 */
package com.cyrano.sense.datarepository.local.preferences

import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit
import app.time.TimeFormatter

@StabilityInferred(parameters = 0)
class PreferencesManagerImpl(
    private val sharedPreferences: SharedPreferences,
    private val dateTimeHelper: TimeFormatter
) :
    PreferencesManager {

    /**
     * Records the current time from TimeFormatter, in milliseconds, as the moment the dialog was
     * last shown.
     */
    override fun setRateAppDialogShown() {
        sharedPreferences.edit {
            putLong(
                RATE_DIALOG_LAST_SHOWN_TIMESTAMP_PREFERENCE_KEY,
                dateTimeHelper.now().millis
            )
        }
    }

    /**
     * Reads 0 when the dialog has never been recorded as shown.
     */
    override val rateAppDialogLastShownTimestamp: Long
        get() = sharedPreferences.getLong(RATE_DIALOG_LAST_SHOWN_TIMESTAMP_PREFERENCE_KEY, 0)

    /**
     * Defaults to false until a value has been written.
     */
    override var isAppRated: Boolean
        get() =
            sharedPreferences.getBoolean(APP_RATED_PREFERENCE_KEY, false)
        set(value) {
            sharedPreferences.edit { putBoolean(APP_RATED_PREFERENCE_KEY, value) }
        }

    companion object {
        private const val APP_RATED_PREFERENCE_KEY = "app_rated_preference_key"
        private const val RATE_DIALOG_LAST_SHOWN_TIMESTAMP_PREFERENCE_KEY =
            "rate_dialog_last_shown_timestamp_preference_key"
    }
}
