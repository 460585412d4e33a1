// Stand-in for the monitoring SDK's UploadResult, which is not on the build's class path. Only the
// outcomes and members the app uses are here.
package upload

sealed class UploadResult {
    /**
     * The batch was sent.
     */
    object Success : UploadResult()

    /**
     * The batch was discarded without being sent.
     */
    object Dropped : UploadResult()

    /**
     * Whether the batch should be kept and sent again later.
     */
    fun shouldRetry(): Boolean = false

    /**
     * Short description of the outcome, used as the completion reason.
     */
    fun reason(): String = javaClass.simpleName
}
