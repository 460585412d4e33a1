/*
 * Serializes an event to bytes and hands them to the metadata handler, returning whether the
 * handler accepted them.
 */
package batch.writer

import androidx.annotation.WorkerThread
import batching.ElementWriter
import batching.EventMetadataHandler
import event.Event
import logging.InternalLogger
import serialization.ObjectSerializer
import serialization.SerializationUtils

internal class SerializingWriter(
    private val serializer: ObjectSerializer<Event>,
    private val internalLogger: InternalLogger
) : ElementWriter<Event> {

    @WorkerThread
    override fun write(writer: EventMetadataHandler?, element: Event): Boolean {
        // Serialization yielding null stops the write here with false.
        val serializedEvent = SerializationUtils.serializeToByteArray(serializer, element, internalLogger)
            ?: return false

        // Locking on this instance keeps concurrent write calls from reaching the handler at the
        // same time; a null handler yields false.
        return synchronized(this) {
            writer?.handleEvent(serializedEvent, null) ?: false
        }
    }
}
