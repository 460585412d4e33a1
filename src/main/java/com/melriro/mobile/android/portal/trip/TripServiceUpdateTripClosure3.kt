/*
 * Wraps a decoded response map into a Trip by passing it straight to the Trip constructor.
 */
package com.melriro.mobile.android.portal.trip

internal object TripServiceUpdateTripClosure3 : (Map<String, Any?>) -> Trip {
    override fun invoke(input: Map<String, Any?>): Trip {
        return Trip(input)
    }
}
