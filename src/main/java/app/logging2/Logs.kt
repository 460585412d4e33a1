/*
 * Static shortcuts, callable from Java, that send messages to LogManager at a fixed level.
 */
package app.logging2

object Logs {

    @JvmStatic
    fun debug(tag: String?, msg: String) =
        LogManager.log(LogLevel.DEBUG, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String) =
        LogManager.log(LogLevel.ERROR, tag, msg)

    @JvmStatic
    fun errorWithThrowable(tag: String?, msg: String?, tr: Throwable?) =
        LogManager.log(LogLevel.ERROR, tag, "$msg ${tr}")

    @JvmStatic
    fun info(tag: String?, msg: String) =
        LogManager.log(LogLevel.INFO, tag, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String) =
        LogManager.log(LogLevel.WARNING, tag, msg)
}
