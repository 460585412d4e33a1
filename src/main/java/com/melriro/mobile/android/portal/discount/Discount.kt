/*
 * Builds a serializable discount record from a server response map. The init block reads six
 * optional numeric fields through parseDouble, and each field carries a SerializerProperty
 * annotation with the same key name it is read from. Setters are private, so values are fixed once
 * construction ends, and toString renders all six on one line.
 */
package com.melriro.mobile.android.portal.discount

import app.logging2.Logs
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable
import org.json.JSONObject

class Discount(map: Map<String, Any>) : Serializable{

    @SerializerProperty("currentDiscount")
    var currentDiscount: Double? = null
        /**
         * The null initializers run in declaration order before the init block below, which then
         * overwrites them; moving init above these declarations would let the initializers reset
         * every value to null.
         */
        private set

    @SerializerProperty("projectedDiscount")
    var projectedDiscount: Double? = null
        private set

    @SerializerProperty("discountRangeMin")
    var discountRangeMin: Double? = null
        private set

    @SerializerProperty("discountRangeMax")
    var discountRangeMax: Double? = null
        private set

    @SerializerProperty("projectedDiscountMinimum")
    var projectedDiscountMinimum: Double? = null
        private set

    @SerializerProperty("projectedDiscountMaximum")
    var projectedDiscountMaximum: Double? = null
        private set

    init {

        // Each value is optional and becomes null when it is absent, JSON null or not a number.
        currentDiscount = parseDouble(map["currentDiscount"])
        projectedDiscount = parseDouble(map["projectedDiscount"])
        discountRangeMin = parseDouble(map["discountRangeMin"])
        discountRangeMax = parseDouble(map["discountRangeMax"])
        projectedDiscountMinimum  = parseDouble(map["projectedDiscountMinimum"])
        projectedDiscountMaximum  = parseDouble(map["projectedDiscountMaximum"])
    }

    /**
     * An integer JSON value such as 5 arrives as an Int and is converted to 5.0; a non-numeric
     * value fails the Number cast, gets logged and becomes null.
     */
    private fun parseDouble(value: Any?) : Double? {
        return try {
            // JSONObject.NULL is a sentinel object, not Kotlin null, so it is checked explicitly;
            // otherwise it would fail the Number cast and be logged as an error.
            if (value != null && value != JSONObject.NULL)
                (value as Number).toDouble()
            else null
        } catch(e: Exception) {
            // A failure such as a ClassCastException for the string "5" is logged with the
            // offending value and swallowed, so the remaining fields are still parsed.
            Logs.errorWithThrowable(LOG_TAG, "Parse value: $value", e)
            null
        }
    }

    override fun toString(): String {

        return "Discount: " +
                "Current $currentDiscount, " +
                "Projected $projectedDiscount, " +
                "Range $discountRangeMin to $discountRangeMax, " +
                "Projected $projectedDiscountMinimum to $projectedDiscountMaximum"
    }

    companion object {

        private val LOG_TAG = Discount::class.java.simpleName
    }
}
