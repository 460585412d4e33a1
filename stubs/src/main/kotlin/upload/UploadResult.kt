// Stand-in for the monitoring SDK's UploadResult, which is not on the build's class path. Only the
// outcome the app uses is here.
package upload

sealed class UploadResult {
    /**
     * The batch was discarded without being sent.
     */
    object Dropped : UploadResult()
}
