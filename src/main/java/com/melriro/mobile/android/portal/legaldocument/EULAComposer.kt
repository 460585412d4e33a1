package com.melriro.mobile.android.portal.legaldocument

import com.melriro.mobile.android.portal.URLComposer

class EULAComposer(private val consentValue: String) : URLComposer {

    override fun createPath(userID: String) = "users/$userID/eula"

    override fun getQuery(): String {
        // The consent value is inserted as given, with no URL encoding.
        return "acceptedTerms=$consentValue"
    }
}
