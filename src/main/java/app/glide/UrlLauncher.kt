package app.glide

import android.content.Context
import app.time.openUrl

/**
 * Opens a web address in whatever app handles it (the browser), from screens that call it as a
 * helper object rather than through the Context extension.
 */
object UrlLauncher {

    fun openUrl(context: Context, url: String) {
        context.openUrl(url)
    }
}
