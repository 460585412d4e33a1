/*
 * Parses discount metadata. Each entry of discountsForScores becomes a DiscountMapping whose upper
 * score bound comes from the next entry, and minimumKmRequired is stored in metres.
 */
package com.melriro.mobile.android.portal.discountmetadata

import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable

class DiscountMetadata(map: Map<String, Any>) : Serializable {
    @SerializerProperty("discountsForScores")
    val discountMappings:  MutableList<DiscountMapping> = mutableListOf()
    @SerializerProperty("minimumKmRequired")
    var minimumDistance: Double = 0.0
        private set

    override fun toString(): String {
        return "DiscountMetadata: minimumDistance ${minimumDistance}m"
    }

    /**
     * This block runs after the property initialisers above, so discountMappings already exists;
     * each entry's own map is changed in place by adding scoreUpperRange.
     */
    init {
        (map["discountsForScores"] as? ArrayList<*>)?.let { discountMetadata ->
            discountMetadata.forEachIndexed { index: Int, discountMap: Any? ->
                discountMap as HashMap<String, Any>
                // Each mapping's upper bound is the next mapping's minimum score; the last one ends at 100
                if (index + 1 < discountMetadata.size) {
                    val upperDiscount = discountMetadata.get(index+1) as HashMap<*, *>
                    discountMap["scoreUpperRange"] = upperDiscount.get("minimumScoreRequired") as Double? ?: 0.0
                }
                else {
                    // For minimum scores 0, 60 and 80, the bands become 0 to 60, 60 to 80 and 80
                    // to 100.
                    discountMap["scoreUpperRange"] =  100.0
                }
                discountMappings.add(DiscountMapping(discountMap))
            }
        }

        (map["minimumKmRequired"])?.let { minimumKm ->
            minimumKm as Double
            // A minimumKmRequired of 5.0 gives 5000.0, which toString shows with an m suffix.
            minimumDistance = minimumKm * 1000.0
        }

    }
}
