/*
 * Maps a location response into coordinates and a timestamp. A coordinate that is missing or not a
 * Double, an Integer included, becomes NaN; the date is null unless the transformer returns a
 * Date.
 */
package com.melriro.mobile.android.portal.location

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.util.Date

class Location(map: Map<String, Any?>) {
    @SerializerProperty("lat")
    val latitude = map["lat"] as? Double ?: Double.NaN

    @SerializerProperty("lng")
    val longitude = map["lng"] as? Double ?: Double.NaN

    @SerializerProperty(transformer = DateTransformer::class, value = "utcDateTime")
    val date = DateTransformer().transformFromJSON(map["utcDateTime"]) as? Date
}
