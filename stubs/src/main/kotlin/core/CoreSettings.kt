// Stand-in for the monitoring SDK's core settings, which are not on the build's class path. Only the setting the
// app reads is here.
package core

object CoreSettings {
    /**
     * Longest wait for one batch upload before the worker moves on.
     */
    const val defaultUploadWaitTimeoutMs: Long = 30_000L
}
