/*
 * Builds the path and query for fetching one trip by its ID; the userID argument is ignored, so
 * the path is the same for every user.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.URLComposer

class TripResourceComposer(
    private val tripID: String,
    val expansions: Set<TripService.Expansion>) : URLComposer {

    override fun createPath(userID: String): String {
        return "trips/$tripID"
    }

    override val query: String
        get() {
            return expansions.joinToString("&") {
                when (it) {
                    TripService.Expansion.EVENTS -> "expand=events"
                    TripService.Expansion.SCORES -> "expand=scores"
                    // As in the collection query, GEOMETRY maps to expand=points; an empty
                    // expansion set yields an empty query.
                    TripService.Expansion.GEOMETRY -> "expand=points"
                    TripService.Expansion.USER -> "expand=user"
                }
            }
        }
}
