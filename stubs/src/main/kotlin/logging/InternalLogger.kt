// Stand-in for the monitoring SDK's InternalLogger, which is not on the build's class path. Only the member the
// app's code paths call is here.
package logging

interface InternalLogger {
    /**
     * Reports a problem of the SDK itself.
     */
    fun log(message: String, throwable: Throwable?)
}
