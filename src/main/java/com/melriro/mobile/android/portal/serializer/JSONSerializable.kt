/*
 * Declares a single fromJSONObject method that takes an org.json JSONObject and returns nothing.
 */
package com.melriro.mobile.android.portal.serializer

import org.json.JSONObject

interface JSONSerializable {

    fun fromJSONObject(obj: JSONObject)

}
