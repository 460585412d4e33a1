/*
 * Describes a single portal call: implementers give the path for a user ID plus an optional query,
 * body and headers, and convert resolves path and query against the portal API URL.
 */
package com.melriro.mobile.android.portal

import java.net.URL

interface URLComposer {
    fun createPath(userID: String): String
    val query: String? get() = null
    val body: ByteArray? get() = null
    val headers: Map<String, String>? get() = null

    fun convert(portalDetails: PortalDetails): URL? {
        // A query "a=1" becomes "?a=1", and a null query adds nothing.
        val query = query?.let { "?$it" } ?: ""
        return URL(
            portalDetails.apiURL,
            "${createPath(portalDetails.userID)}$query"
        )
    }

    companion object {
        val XML_REQUEST_HEADER = "X-Requested-With" to "XMLHttpRequest"
        val APP_JSON_HEADER = "Content-Type" to "application/json"
    }
}
