// Stand-in for the monitoring SDK's EventBatchWriter (the SDK is not served here): appends one
// serialized event to a feature's current batch.
package sdk

interface EventBatchWriter {
    /** False when the event could not be written. */
    fun write(event: ByteArray, batchMetadata: ByteArray?): Boolean
}
