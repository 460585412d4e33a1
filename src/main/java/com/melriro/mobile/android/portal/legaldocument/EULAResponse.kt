/*
 * Holds a message key and a resolved message read from a response map; each is null when its key
 * is missing or its value is not a string.
 */
package com.melriro.mobile.android.portal.legaldocument

import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable

class EULAResponse(map: Map<String, Any?>) : Serializable {

    @SerializerProperty("messageKey")
    val messageKey = map["messageKey"] as? String

    @SerializerProperty("resolvedMessage")
    val resolvedMessage = map["resolvedMessage"] as? String
}
