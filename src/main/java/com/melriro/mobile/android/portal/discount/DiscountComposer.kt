/*
 * Builds the discount URL for a user from the path users/<userID>/discount plus one expand
 * parameter per requested expansion, while convert defers to URLComposer's default.
 */
package com.melriro.mobile.android.portal.discount

import com.melriro.mobile.android.portal.PortalDetails
import com.melriro.mobile.android.portal.URLComposer
import java.net.URL

internal class DiscountComposer(val expansions: Set<DiscountService.Expansion>) : URLComposer
{
    override fun createPath(userID: String): String = "users/$userID/discount"

    override val query: String?
        get() =
            expansions.joinToString (separator = "&"){
                // The when is exhaustive over Expansion, so a new constant needs a branch here; an
                // empty set joins to "".
                when(it) {
                    DiscountService.Expansion.SCORES -> "expand=scores"
            }
        }

    override fun convert(details: PortalDetails): URL? = super.convert(details)

}
