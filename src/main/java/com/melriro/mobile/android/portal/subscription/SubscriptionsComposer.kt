/*
 * Builds the request path users/<userID>/subscriptions for a given user, with no query string.
 */
package com.melriro.mobile.android.portal.subscription

import com.melriro.mobile.android.portal.URLComposer

class SubscriptionsComposer : URLComposer
{
    override fun createPath(userID: String): String = "users/$userID/subscriptions"
    override val query: String? = null
}
