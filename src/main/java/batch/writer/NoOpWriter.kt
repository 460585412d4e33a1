/*
 * Element writer that drops every event and always reports false.
 */
package batch.writer

import batching.ElementWriter
import batching.EventMetadataHandler
import event.Event

internal class NoOpWriter : ElementWriter<Event> {

    override fun write(writer: EventMetadataHandler?, element: Event): Boolean {
        return false
    }
}
