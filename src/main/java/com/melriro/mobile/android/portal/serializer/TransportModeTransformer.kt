/*
 * Maps transport-mode strings from JSON to TransportMode values and back. Reading treats any
 * unmatched input, including null and non-strings, as UNKNOWN. Writing turns any value not listed,
 * including UNKNOWN and null, into "OTHER". As a result, "OTHER" reads back as UNKNOWN, and
 * UNKNOWN writes out as "OTHER".
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.TransportMode

class TransportModeTransformer : Transformer
{
    override fun transformFromJSON(value: Any?): Any? = when (value) {
        "DRIVER" -> TransportMode.DRIVER
        "CAR_PASSENGER" -> TransportMode.PASSENGER
        "TRAIN" -> TransportMode.TRAIN
        "BUS" -> TransportMode.BUS
        "AIRPLANE" -> TransportMode.AIRPLANE
        "TAXI" -> TransportMode.TAXI
        "MOTORCYCLE" -> TransportMode.MOTORCYCLE
        "BOAT" -> TransportMode.BOAT
        "WALK" -> TransportMode.WALK
        "BICYCLE" -> TransportMode.BICYCLE
        "PUBLIC_TRANSPORTATION" -> TransportMode.PUBLIC_TRANSIT
        else -> TransportMode.UNKNOWN
    }

    override fun transformToJSON(value: Any?): Any? = when (value) {
        TransportMode.DRIVER -> "DRIVER"
        // JSON uses CAR_PASSENGER and PUBLIC_TRANSPORTATION where the enum uses PASSENGER and
        // PUBLIC_TRANSIT, so these spellings must stay matched in both directions.
        TransportMode.PASSENGER -> "CAR_PASSENGER"
        TransportMode.TRAIN -> "TRAIN"
        TransportMode.BUS -> "BUS"
        TransportMode.AIRPLANE -> "AIRPLANE"
        TransportMode.TAXI -> "TAXI"
        TransportMode.MOTORCYCLE -> "MOTORCYCLE"
        TransportMode.BOAT -> "BOAT"
        TransportMode.WALK -> "WALK"
        TransportMode.BICYCLE -> "BICYCLE"
        TransportMode.PUBLIC_TRANSIT -> "PUBLIC_TRANSPORTATION"
        else -> "OTHER"
    }
}
