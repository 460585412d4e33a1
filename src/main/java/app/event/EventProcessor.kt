package app.event

import e1.Stage
import y2.Event

/** Processor that processes or enhances events. */
interface EventProcessor : Stage<Event> {
    /**
     * Returns the event to pass on, possibly the same instance.
     */
    override fun process(event: Event): Event
}
