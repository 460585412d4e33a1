/*
 * Passes each log call on to every registered listener in the order they were added. A Logcat
 * listener is added when the object is created.
 */
package app.logging2

object LogManager: LogListener {
    var enabled: Boolean = true

    private val listeners: MutableList<LogListener> = mutableListOf()

    init {
        listeners.add(LogcatLogger())
    }

    override fun log(level: LogLevel, source: String?, message: String) {
        listeners.forEach {
            it.log(level, source, message)
        }
    }

    @JvmStatic
    fun addListener(logListener: LogListener) {
        listeners.add(logListener)
    }

    @JvmStatic
    fun formatMessage(level: LogLevel, source: String?, message: String): String {
        // Takes only the level's first letter, so WARNING with source Net gives "[W] Net: msg"; a
        // null source prints as null.
        return "[${level.name[0]}] $source: $message"
    }
}
