/*
 * Converts event severity between the integer levels 1 to 5 and Event.Severity, VERY_LOW through
 * VERY_HIGH. It never returns null: unknown input falls back to VERY_LOW on read and to 1 on
 * write.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.Event

class EventSeverityTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        // Matching uses equals against Int literals, so a Long 3 or a Double 3.0 falls through to
        // the VERY_LOW default.
        return when (value) {
            1 -> Event.Severity.VERY_LOW
            2 -> Event.Severity.LOW
            3 -> Event.Severity.MEDIUM
            4 -> Event.Severity.HIGH
            5 -> Event.Severity.VERY_HIGH
            else -> Event.Severity.VERY_LOW
        }
    }

    override fun transformToJSON(value: Any?): Any {
        return if (value == Event.Severity.VERY_LOW) {
            1
        } else if (value == Event.Severity.LOW) {
            2
        } else if (value == Event.Severity.MEDIUM) {
            3
        } else if (value == Event.Severity.HIGH) {
            4
        } else if (value == Event.Severity.VERY_HIGH) {
            5
        } else {
            1
        }
    }

}
