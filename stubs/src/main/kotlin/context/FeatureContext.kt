// Stand-in for the monitoring SDK's storage configuration of a feature (the SDK is not served here):
// how big its batches may grow. The app only asks for the default one.
package context

class FeatureContext private constructor(
    val maxItemSize: Long,
    val maxItemsPerBatch: Int,
    val maxBatchSize: Long
) {
    companion object {
        fun create(): FeatureContext = FeatureContext(512L * 1024, 500, 4L * 1024 * 1024)
    }
}
