/*
 * Worker-thread callback taking event bytes and new metadata, returning a Boolean.
 */
package batching

import androidx.annotation.WorkerThread

interface EventMetadataHandler {
    @WorkerThread
    fun handleEvent(
        event: ByteArray?,
        newMetadata: ByteArray?
    ): Boolean
}
