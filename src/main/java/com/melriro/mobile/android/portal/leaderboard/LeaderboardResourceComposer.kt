/*
 * Builds the URL that fetches a leaderboard for one day. convert appends a query to the fixed
 * leaderboards path and resolves the result against the portal API URL. The query holds the user
 * ID, the date formatted as yyyy-MM-dd, and parameters for each filter in the set, all joined with
 * ampersands.
 */
package com.melriro.mobile.android.portal.leaderboard

import com.melriro.mobile.android.portal.DateComponents
import com.melriro.mobile.android.portal.PortalDetails
import com.melriro.mobile.android.portal.URLComposer
import com.melriro.mobile.android.portal.serializer.GenderTransformer
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

internal class LeaderboardResourceComposer(val dateComponents: DateComponents, val filters: Set<LeaderboardService.Filter>): URLComposer {
    override val query: String? = null

    override fun convert(
            portalDetails: PortalDetails): URL {
        val query = createQuery(portalDetails.userID)
        val url = "${createPath(portalDetails.userID)}?$query"

        return URL(portalDetails.apiURL, url)
    }

    fun createQuery(userID: String): String {
        val query = mutableListOf<String>()
        query += "userId=$userID"
        query += "localDate=${this.dateString}"

        // Filters are written in set iteration order, and an Age filter adds both bounds, so
        // 18..30 gives age_lower=18&age_upper=30.
        for (filter in this.filters) {
            when (filter) {
                is LeaderboardService.Filter.Age -> {
                    query += "age_lower=${filter.range.first}"
                    query += "age_upper=${filter.range.last}"
                }
                is LeaderboardService.Filter.Gender -> {
                    // When the transformer maps the gender to null, the also block is skipped and
                    // this filter adds no parameter.
                    val gender = GenderTransformer().transformToJSON(filter.gender)
                    gender?.also {
                        query += "gender=$it"
                    }
                }
                is LeaderboardService.Filter.PostalCode -> {
                    query += "location=${filter.postalCode}"
                }
            }
        }

        return query.joinToString("&")
    }

    val dateString: String
        get() {
            // A new formatter is built on each read, and the English locale keeps the digits ASCII
            // whatever the device locale is. The day is taken in the formatter's default time
            // zone.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            return formatter.format(dateComponents.date)
        }

    override fun createPath(userID: String): String {
        return "leaderboards"
    }
}
