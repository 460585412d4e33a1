/*
 * Converts trip status between JSON strings and Trip.Status, with "FINISHED" for COMPLETE and
 * "STARTED" for IN_PROGRESS. Non-strings read as null and other strings as UNKNOWN. Writing gives
 * null for any other value.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.Trip

class TripStatusTransformer : Transformer
{
    override fun transformFromJSON(value: Any?): Any? =
        if (value !is String) {
            null
        } else when(value) {
            "FINISHED" -> Trip.Status.COMPLETE
            "STARTED" -> Trip.Status.IN_PROGRESS
            else -> Trip.Status.UNKNOWN
        }

    override fun transformToJSON(value: Any?): Any? = when (value) {
        Trip.Status.COMPLETE -> "FINISHED"
        Trip.Status.IN_PROGRESS -> "STARTED"
        else -> null
    }
}
