/*
 * Reads a JSON object whose keys name event kinds into a map from Event.EventType to lists of
 * Event. Input may be a JSONObject, which toMap first turns into a Map, or a Map already; anything
 * else gives null. mapAll walks the keys. It picks a core type for the five known names or wraps
 * the raw key in OtherEventType, then hands each value to mapEvents, which fills the shared
 * results map.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.trip.Event
import org.json.JSONObject

class EventsTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when {
            value is JSONObject -> mapAll(value.toMap())
            value is Map<*, *> -> mapAll(value as Map<String, Any>)
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        throw NotImplementedError()
    }

    companion object {

        private fun mapAll(map: Map<String, Any>): Map<Event.EventType, List<Event>> {
            val results = mutableMapOf<Event.EventType, List<Event>>()
            for (key in map.keys) {
                // Keys whose value is null are skipped and get no entry in the results.
                val value = map[key] ?: continue
                when (key) {
                    "MultiLevelSpeedViolation" -> {
                        mapEvents(results, Event.CoreEventType.SPEEDING, value)
                    }
                    "MultiLevelAccelerationViolation" -> {
                        mapEvents(results, Event.CoreEventType.ACCELERATION, value)
                    }
                    "MultiLevelBrakingViolation" -> {
                        mapEvents(results, Event.CoreEventType.BRAKING, value)
                    }
                    "MultiLevelCorneringViolation" -> {
                        mapEvents(results, Event.CoreEventType.CORNERING, value)
                    }
                    "PostedSpeedLimitViolation" -> {
                        mapEvents(results, Event.CoreEventType.POSTED_SPEED_LIMIT, value)
                    }
                    else -> {
                        mapEvents(results, Event.OtherEventType(key), value)
                    }
                }
            }
            return results
        }

        private fun mapEvents(results: MutableMap<Event.EventType, List<Event>>, eventType: Event.EventType, value: Any) {
            // A value that is not a list adds nothing. An empty list, or one in which every item
            // fails, still stores an empty list for that type.
            if (value is List<*>) {
                val list = mutableListOf<Event>()
                for (obj in value) {
                    // Only map items are kept, and each is wrapped in a JSONObject for the Event
                    // constructor; items of other types are dropped without notice.
                    if (obj is Map<*, *>) {
                        try {
                            val event = Event(JSONObject(obj))
                            list.add(event)
                        } catch (ex: Exception) {
                            // malformed events are skipped
                        }
                    }
                }
                results[eventType] = list
            }
        }
    }

}
