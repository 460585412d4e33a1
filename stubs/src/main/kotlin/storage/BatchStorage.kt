// Stand-in for the monitoring SDK's BatchStorage, which is not on the build's class path. Only the members the app
// calls are here.
package storage

import completion.BatchCompletion

interface BatchStorage {
    interface BatchReader {
        fun read(): List<ByteArray>

        fun readMeta(): ByteArray?
    }

    interface RemovalResult {
        /**
         * true deletes the batch, false keeps it for a later upload.
         */
        fun complete(delete: Boolean)
    }

    /**
     * Hands the oldest batch to callback, or calls onNoCallback when there is none.
     */
    fun readNextBatch(onNoCallback: () -> Unit, callback: (BatchId, BatchReader) -> Unit)

    fun confirmBatchRead(batchId: BatchId, batchCompletion: BatchCompletion, callback: (RemovalResult) -> Unit)
}
