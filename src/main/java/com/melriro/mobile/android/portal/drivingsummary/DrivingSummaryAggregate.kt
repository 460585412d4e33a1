/*
 * Pairs the required discount with an optional list of per-period summaries from one response map.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.portal.serializer.DrivingSummariesTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty

class DrivingSummaryAggregate(map: Map<String, Any>) {
    @SerializerProperty(value = "discount")
    var discount: Discount
        private set
    @SerializerProperty(value = "summaries", transformer = DrivingSummariesTransformer::class)
    var summaries: List<DrivingSummaryV3>?
        private set

    init {
        // This is a hard cast, so a missing or non-map discount throws, while summaries just
        // becomes null when the transformer returns no list.
        discount = Discount(map["discount"] as Map<String, Any>)
        summaries = DrivingSummariesTransformer().transformFromJSON(map["summaries"]) as? List<DrivingSummaryV3>
    }
}
