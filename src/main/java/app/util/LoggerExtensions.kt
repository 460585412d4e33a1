/*
 * Logs a throwable at error level through Coil's Logger.
 */
package app.util

import android.util.Log
import coil.util.Logger

fun Logger.logError(tag: String, throwable: Throwable) {
    // Skips the call when the logger's minimum level is above ERROR.
    if (level <= Log.ERROR) {
        log(tag, Log.ERROR, null, throwable)
    }
}
