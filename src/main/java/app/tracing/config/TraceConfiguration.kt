/*
 * Tracing settings with a nested Builder whose defaults are no custom endpoint and an
 * EventPassthrough mapper.
 */
package app.tracing.config

import app.event.EventPassthrough
import app.event.EventProcessor

data class TraceConfiguration(
    val customEndpointUrl: String?,
    val eventMapper: EventProcessor
) {
    class Builder {
        private var customEndpointUrl: String? = null
        private var eventMapper: EventProcessor = EventPassthrough()

        /**
         * Copies the current builder fields into an immutable configuration.
         */
        fun build(): TraceConfiguration {
            return TraceConfiguration(
                customEndpointUrl = customEndpointUrl,
                eventMapper = eventMapper,
            )
        }
    }
}
