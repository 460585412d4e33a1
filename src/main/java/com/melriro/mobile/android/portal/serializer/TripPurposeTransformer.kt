/*
 * Converts trip purpose between JSON strings and Trip.Purpose. Non-strings read as null and
 * unrecognised strings as UNKNOWN. Writing gives null for anything except PERSONAL or BUSINESS, so
 * UNKNOWN does not round-trip.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.Trip

class TripPurposeTransformer : Transformer
{
    override fun transformFromJSON(value: Any?): Any? =
        if (value !is String) {
            null
        } else when(value) {
            "PERSONAL" -> Trip.Purpose.PERSONAL
            "BUSINESS" -> Trip.Purpose.BUSINESS
            else -> Trip.Purpose.UNKNOWN
        }

    override fun transformToJSON(value: Any?): Any? = when (value) {
        Trip.Purpose.PERSONAL -> "PERSONAL"
        Trip.Purpose.BUSINESS -> "BUSINESS"
        else -> null
    }
}
