/*
 * Builds the multipart body for a profile update. Each non-null field becomes a string parameter,
 * but gender, date of birth and driver type first go through their JSON transformers. The list is
 * handed to generateMultipart inside the constructor, and createPath sends the request to the
 * user's resource.
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.portal.DateComponents
import com.melriro.mobile.android.portal.StringParameter
import com.melriro.mobile.android.portal.UrlMultipartComposer
import com.melriro.mobile.android.portal.serializer.DateComponentsTransformer
import com.melriro.mobile.android.portal.serializer.DriverTypeTransformer
import com.melriro.mobile.android.portal.serializer.GenderTransformer

class UserUpdateComposer(
    val displayName: String?,
    val avatar: String?,
    val firstName: String?,
    val lastName: String?,
    val postalCode: String?,
    val gender: User.Gender?,
    val dateOfBirth: DateComponents?,
    val email: String?,
    val phone: String?,
    val selfDescription: String?,
    val shareUserProfile: Boolean?,
    val driverType: User.DriverType?
) : UrlMultipartComposer() {

    init {
        // Each parameter is inserted at the front of the list.
        val params = ArrayList<StringParameter>()

        // The displayName argument is sent under the key publicDisplayName, not displayName.
        displayName?.let { params.add(0, StringParameter("publicDisplayName", it)) }
        avatar?.let { params.add(0, StringParameter("avatar", it)) }
        firstName?.let { params.add(0, StringParameter("firstName", it)) }
        postalCode?.let { params.add(0, StringParameter("postalCode", it)) }
        // If the transformer's output is not a String, gender is silently left out instead of
        // causing a failure.
        gender?.let {
            (GenderTransformer().transformToJSON(it) as? String)
                ?.let { sValue ->
                    params.add(0, StringParameter("gender", sValue))
                }
        }
        dateOfBirth?.let {
            (DateComponentsTransformer().transformToJSON(it) as? String)
                ?.let { sValue ->
                    params.add(0, StringParameter("dateOfBirth", sValue))
                }
        }
        // lastName is added after the transformed fields, so front insertion puts it ahead of
        // them. With every field set, the final order runs from driverType back to
        // publicDisplayName.
        lastName?.let { params.add(0, StringParameter("lastName", it)) }
        email?.let { params.add(0, StringParameter("email", it)) }
        phone?.let { params.add(0, StringParameter("phone", it)) }
        selfDescription?.let { params.add(0, StringParameter("selfDescription", it)) }
        // The Boolean is sent as the text true or false.
        shareUserProfile?.let { params.add(0, StringParameter("shareUserProfile", it.toString())) }
        driverType?.let {
            (DriverTypeTransformer().transformToJSON(it) as? String)
                ?.let { sValue ->
                    params.add(0, StringParameter("driverType", sValue))
                }
        }

        generateMultipart(params)
    }

    override fun createPath(userID: String): String {
        return "users/$userID"
    }
}
