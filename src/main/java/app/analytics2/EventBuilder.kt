/*
 * Collects key-value pairs for one section, then posts them nested under the section's name as a
 * client-behavior event.
 */
package app.analytics2

import eventbus.EventBus
import eventbus.EventType
import org.json.JSONObject

internal class EventBuilder(private val section: AnalyticsSection) {

    private val content = JSONObject()

    fun put(key: String, value: Any?): EventBuilder {
        // Null becomes JSONObject.NULL so the key is still kept.
        content.put(key, value ?: JSONObject.NULL)
        return this
    }

    fun send() {
        val eventBody = JSONObject().put(section.name, content)
        EventBus.post(EventType.CLIENT_BEHAVIOR, eventBody)
    }
}
