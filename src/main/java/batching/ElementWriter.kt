/*
 * Worker-thread contract that writes one element, reporting a Boolean result.
 */
package batching

import androidx.annotation.WorkerThread

interface ElementWriter<T> {
    @WorkerThread
    fun write(
        writer: EventMetadataHandler?,
        element: T
    ): Boolean
}
