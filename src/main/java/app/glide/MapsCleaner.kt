/*
 * Deletes the "maps" folder under the app's external files directory, and records a successful
 * deletion in private shared preferences so later calls skip it. Once the key is stored, the
 * folder is never touched again.
 */
package app.glide

import android.app.Application
import android.content.Context
import java.io.File

class MapsCleaner(private val application: Application) {

    /**
     * Deletes the downloaded maps folder once and remembers a successful deletion
     */
    fun clearMaps() {
        val preferences = application.getSharedPreferences("preferences_maps_cleaner", Context.MODE_PRIVATE)
        if (!preferences.contains(PREFERENCE_KEY_MAPS_CLEARED)) {
            val mapsFolder = File(application.getExternalFilesDir(null), "maps")
            // The flag is set only on success, so a failed deletion is retried on the next call.
            if (mapsFolder.deleteRecursively()) {
                preferences.edit().putBoolean(PREFERENCE_KEY_MAPS_CLEARED, true).apply()
            }
        }
    }

    companion object {
        private const val PREFERENCE_KEY_MAPS_CLEARED = "preference_key_maps_cleared"
    }
}
