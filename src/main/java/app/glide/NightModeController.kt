/*
 * Forwards a night mode value to AppCompatDelegate as the app-wide default.
 */
package app.glide

import androidx.appcompat.app.AppCompatDelegate

class NightModeController {
    fun setNightMode(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
