/*
 * Builds the multipart body and path for an address update. Each non-null field becomes a string
 * parameter, the list is passed once to generateMultipart during construction, and createPath
 * targets the user's resource.
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.portal.StringParameter
import com.melriro.mobile.android.portal.UrlMultipartComposer

class UserUpdateAddressComposer(
    val city: String?,
    val subdivision: String?,
    val subdivisionCode: String?,
    val postalCode: String?,
    val country: String?,
    val countryCode: String?,
    val formattedAddress: String?
) : UrlMultipartComposer() {

    init {
        // Each parameter is inserted at the front of the list.
        val params = ArrayList<StringParameter>()
        // Front insertion reverses the order: with every field set, formattedAddress comes first
        // and city last. A null field is simply absent from the body.
        city?.let { params.add(0, StringParameter("city", it)) }
        subdivision?.let { params.add(0, StringParameter("subdivision", it)) }
        subdivisionCode?.let { params.add(0, StringParameter("subdivisionCode", it)) }
        postalCode?.let { params.add(0, StringParameter("postalCode", it)) }
        country?.let { params.add(0, StringParameter("country", it)) }
        countryCode?.let { params.add(0, StringParameter("countryCode", it)) }
        formattedAddress?.let { params.add(0, StringParameter("formattedAddress", it)) }

        generateMultipart(params)
    }

    /**
     * userID is interpolated exactly as given, with no encoding.
     */
    override fun createPath(userID: String): String {
        return "users/$userID"
    }
}
