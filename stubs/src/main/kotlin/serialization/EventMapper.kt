// Stand-in for the monitoring SDK's wrapper around the app's span event mapper (the SDK is not served
// here): the app's mapper may edit an event or drop it (null), not swap it for another one.
package serialization

import e1.Stage
import logging.InternalLogger
import y2.Event

class EventMapper(
    private val wrappedEventMapper: Stage<Event>,
    private val internalLogger: InternalLogger
) : Stage<Event> {

    override fun process(event: Event): Event? {
        val mappedEvent = wrappedEventMapper.process(event)
        if (mappedEvent == null) {
            internalLogger.log(
                InternalLogger.Level.INFO,
                listOf(InternalLogger.Target.USER),
                { "The span event was dropped by the event mapper: $event" },
                null
            )
            return null
        }
        if (mappedEvent !== event) {
            internalLogger.log(
                InternalLogger.Level.WARN,
                listOf(InternalLogger.Target.USER),
                { "The event mapper returned another span event than the one it was given; it is dropped." },
                null
            )
            return null
        }
        return mappedEvent
    }
}
