/*
 * Builds the relative path and query string for listing a user's trips, from the logbook or the
 * plain list. The path names otherUserID when set, else the caller's userID; the query joins one
 * expand item per expansion, then date-range and paging items from the filters, all with &.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.URLComposer
import java.text.SimpleDateFormat
import java.util.Locale

class TripCollectionComposer(
    private val logbook: Boolean,
    private val otherUserID: String?,
    private val filters: Set<TripService.Filter>,
    val expansions: Set<TripService.Expansion>) : URLComposer {
    override fun createPath(userID: String): String {
        return if (logbook) "users/${otherUserID ?: userID}/logbook/trips" else "users/${otherUserID ?: userID}/trips"
    }

    override val query: String
        get() {
            val queryItems: MutableList<String> = expansions.map {
                when (it) {
                    TripService.Expansion.EVENTS -> "expand=events"
                    TripService.Expansion.SCORES -> "expand=scores"
                    // GEOMETRY is requested as expand=points.
                    TripService.Expansion.GEOMETRY -> "expand=points"
                    TripService.Expansion.USER -> "expand=user"
                }
            }.toMutableList()
            for (it in filters) {
                when (it) {
                    is TripService.Filter.Date -> {
                        val sd = it.start
                        val ed = it.end
                        // A date filter whose start falls after its end adds nothing, so the
                        // request carries no date range.
                        if (sd <= ed) {
                            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            // Days are formatted in the filter's time zone, not the device's.
                            formatter.timeZone = it.timeZone
                            queryItems.add("startDate=${formatter.format(sd)}&endDate=${formatter.format(ed)}")
                        }
                    }
                    is TripService.Filter.Cursor -> queryItems.add("limit=${it.limit}&offset=${it.offset}")
                }
            }
            return queryItems.joinToString("&")
        }
}
