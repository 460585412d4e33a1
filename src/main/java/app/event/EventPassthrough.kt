package app.event

import y2.Event

/** Simple processor that returns events unchanged. */
class EventPassthrough : EventProcessor {
    /**
     * Returns the same instance, so the caller sees no copy.
     */
    override fun process(event: Event): Event = event
}
