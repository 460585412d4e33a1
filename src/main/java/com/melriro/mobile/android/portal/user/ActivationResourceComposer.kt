/*
 * Builds the activation request URL from a fixed path and a query that holds the activation
 * credentials and the device identifier. The URL is resolved against the portal's API base URL.
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.portal.PortalDetails
import com.melriro.mobile.android.portal.URLComposer

import java.net.URL

class ActivationResourceComposer(private val activationId : String,
                                 private val activationCode : String,
                                 private val emailAddress : String,
                                 private val jwtSub : String? = null,
                                 private val deviceId : String) : URLComposer {

    override fun createPath(userID: String): String = "activation"

    /**
     * createPath is called with an empty user ID because its result does not depend on it. The
     * query is appended after a question mark.
     */
    override fun convert(portalDetails: PortalDetails): URL {
        return URL(portalDetails.apiURL, "${createPath("")}?${query}")
    }

    override val query: String
        get() {
            // The email address is sent twice, once as email and once as displayName.
            return "activationId=$activationId&activationCode=$activationCode&email=$emailAddress&accountId=$jwtSub&displayName=$emailAddress&phoneIdentifier=$deviceId"
        }
}
