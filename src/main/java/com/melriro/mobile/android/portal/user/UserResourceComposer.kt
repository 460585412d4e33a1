/*
 * Builds the path and query for a user request, targeting otherUserID when set and the caller's
 * userID otherwise; for example, "u1" with no other user gives "users/u1".
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.portal.PortalDetails
import com.melriro.mobile.android.portal.URLComposer

internal class UserResourceComposer(
        val otherUserID: String?,
        val expansions: Set<UserService.Expansion>
) : URLComposer {

    override fun createPath(userID: String) =
            "users/${otherUserID ?: userID}"

    override val query: String?
        get() = if (expansions.isEmpty()) {
            null
        } else {
            expansions.map { expansion ->
                when (expansion) {
                    UserService.Expansion.ASSOCIATED_USERS -> "expand=associatedUsers"
                }
            }.joinToString("&")
        }
}
