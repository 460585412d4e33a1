/*
 * Sends each log call to the Android Log method that matches its level. The source is used as the
 * tag, and this class does no filtering of its own.
 */
package app.logging2

class LogcatLogger: LogListener {
    override fun log(level: LogLevel, source: String?, message: String) {
        when(level) {
            LogLevel.VERBOSE -> android.util.Log.v(source, message)
            LogLevel.DEBUG -> android.util.Log.d(source, message)
            LogLevel.INFO -> android.util.Log.i(source, message)
            LogLevel.WARNING -> android.util.Log.w(source, message)
            LogLevel.ERROR -> android.util.Log.e(source, message)
        }
    }
}
