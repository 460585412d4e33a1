/*
 * Receives each log call with its level, optional source tag and message.
 */
package app.logging2

interface LogListener {
    fun log(level: LogLevel, source: String?, message: String);
}
