/*
 * Supplies the per-user last-known-location path; the query comes from a private field that starts
 * as null.
 */
package com.melriro.mobile.android.portal.location

import com.melriro.mobile.android.portal.URLComposer

class LocationComposer : URLComposer {

    private var queryValue: String? = null

    override fun createPath(userID: String) = "users/$userID/lastKnownLocation"

    override val query: String? get() {
        return queryValue
    }
}
