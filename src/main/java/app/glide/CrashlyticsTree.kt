/*
 * Sends Timber logs at ERROR priority or higher to Firebase Crashlytics and drops lower
 * priorities. This override never calls super.log, so nothing it receives reaches Logcat.
 */
package app.glide

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * A tree which logs important information for crash reporting.
 */
internal class CrashlyticsTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= Log.ERROR) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // When a throwable is given, only the exception is recorded and the message text is
            // not logged.
            if (t != null) crashlytics.recordException(t) else crashlytics.log(message)
        }
    }
}
