/*
 * Builds the URL that opts the user into or out of leaderboards. convert joins the fixed
 * leaderboards path with a query holding the user ID and the action, then resolves the result
 * against the portal API URL.
 */
package com.melriro.mobile.android.portal.leaderboard

import com.melriro.mobile.android.portal.PortalDetails
import com.melriro.mobile.android.portal.URLComposer
import java.net.URL

internal class LeaderboardActionComposer(val action: Action): URLComposer {
    override val query: String? = null

    override fun convert(

            portalDetails: PortalDetails): URL{
        val query = createQuery(portalDetails.userID)
        val url = "${createPath(portalDetails.userID)}?$query"

        return URL(portalDetails.apiURL, url)
    }

    private fun createQuery(userID: String): String {
        // The when covers both Action values and maps each to its wire word, so OPT_OUT for user
        // 42 yields userId=42&action=optout.
        val action = when (action) {
            Action.OPT_IN -> "optin"
            Action.OPT_OUT -> "optout"
        }
        val query = "userId=$userID&action=$action"
        return query
    }

    override fun createPath(userID: String): String {
        return "leaderboards"
    }

    internal enum class Action {
        OPT_IN, OPT_OUT
    }
}
