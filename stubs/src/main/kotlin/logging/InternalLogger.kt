// Stand-in for the monitoring SDK's InternalLogger, which is not on the build's class path. Only the members the
// app's code paths call are here.
package logging

interface InternalLogger {
    /**
     * Reports a problem of the SDK itself.
     */
    fun log(message: String, throwable: Throwable?)

    /**
     * Reports a message of the given level to the given audiences; the message is built only if it is logged.
     */
    fun log(level: Level, targets: List<Target>, messageBuilder: () -> String, throwable: Throwable?)

    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class Target { USER, MAINTAINER, TELEMETRY }
}
