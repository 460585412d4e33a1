package com.melriro.mobile.android.portal.reward

import com.melriro.mobile.android.portal.URLComposer

/**
 * The path ignores userID and the query is null, so every user gets the same jwtgenerator path
 * with no query string.
 */
internal class RewardsComposer : URLComposer {

    // region Properties


    override val query: String? = null

    // endregion

    // region URLComposer Members


    override fun createPath(userID: String): String = "jwtgenerator"

    // endregion
}
