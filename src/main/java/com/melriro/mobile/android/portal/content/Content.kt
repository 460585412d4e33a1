/*
 * Holds the body text read from a response map; construction throws if it is absent or not a
 * String.
 */
package com.melriro.mobile.android.portal.content

import com.melriro.mobile.android.portal.serializer.SerializerProperty

import java.io.Serializable

class Content(map: Map<String, Any>) : Serializable {
    @SerializerProperty("body")
    val body: String = map["body"] as String

}
