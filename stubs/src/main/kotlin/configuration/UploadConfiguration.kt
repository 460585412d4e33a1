// Stand-in for the monitoring SDK's upload configuration, which is not on the build's class path. Only the
// members the app reads are here.
package configuration

data class UploadConfiguration(
    val defaultDelayMs: Long,
    val minBatchDelayMs: Long,
    val maxBatchDelayMs: Long
)
