package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.portal.serializer.SerializerProperty

/**
 * The purpose of this object is to encapsulate the response to the activation.
 *
 * The struct will contain the current id of a user.
 *
 */
class Activation(map : Map<String, Any>) {
    /**
     * The current id of the user as retrieved by the activation request.
     */
    @SerializerProperty(required = true, value = "userId")
    val id : String = map["userId"] as String
}
