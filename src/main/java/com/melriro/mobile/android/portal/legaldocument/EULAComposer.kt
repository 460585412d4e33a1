/*
 * Builds the per-user EULA path and a query carrying the consent value as given, so "true" gives
 * acceptedTerms=true.
 */
package com.melriro.mobile.android.portal.legaldocument

import com.melriro.mobile.android.portal.URLComposer

class EULAComposer(private val consentValue: String) : URLComposer {

    override fun createPath(userID: String) = "users/$userID/eula"

    override val query: String get() {
        return "acceptedTerms=$consentValue"
    }
}
