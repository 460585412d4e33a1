/*
 * Builds one score band and its discount from a map that must hold minimumScoreRequired,
 * scoreUpperRange and projectDiscount, each as a Double.
 */
package com.melriro.mobile.android.portal.discountmetadata

import android.util.Range
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable

class DiscountMapping(map: Map<String, Any>) : Serializable {
    @SerializerProperty("scoreRange")
    var scoreRange: Range<Double>
        private set
    @SerializerProperty("associatedDiscount")
    var associatedDiscount: Double
        private set

    init {
        // A missing key or a non-Double value makes these casts throw.
        val lowerScore: Double = map["minimumScoreRequired"] as Double
        val upperScore: Double = map["scoreUpperRange"] as Double
        scoreRange = Range(lowerScore, upperScore)

        associatedDiscount = map["projectDiscount"] as Double
    }
}
