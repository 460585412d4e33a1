/*
 * Builds a discount record from a response map. Each field is read with a safe cast, so missing or
 * mistyped values become null instead of failing.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.DistanceTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable
import java.util.Date

class Discount(map: Map<String, Any>) : Serializable {
    @SerializerProperty(value = "assessmentPeriodStartUtc", transformer = DateTransformer::class)
    var dateAssessmentStarted: Date? = null
        internal set
    @SerializerProperty("currentDiscount")
    var currentDiscount: Double?
        private set
    @SerializerProperty("projectedDiscount")
    var projectedDiscount: Double?
        private set
    @SerializerProperty("userId")
    var userId: Long?
        private set
    @SerializerProperty("id")
    var id: Long?
        private set

    @SerializerProperty(value = "kmOfDriving", transformer = DistanceTransformer::class)
    var distanceDriven: Double?
        private set
    @SerializerProperty("numberOfTrips")
    var numberOfTrips: Int?
        private set
    @SerializerProperty("maximumDiscountAvailable")
    var maximumAvailableDiscount: Double?
        private set
    @SerializerProperty("overallScore")
    var overallScore: Double?
        private set

    /**
     * The assessment start date is set only when the DateTransformer result is a Date; otherwise
     * it stays null.
     */
    init {
        (DateTransformer().transformFromJSON(map["assessmentPeriodStartUtc"]) as? Date)?.let {
            dateAssessmentStarted = it
        }
        // Each safe cast yields null when the key is missing or the value is not a number; an
        // integer-valued discount arriving as Integer is read as a Double.
        currentDiscount = (map["currentDiscount"] as? Number)?.toDouble()
        projectedDiscount = (map["projectedDiscount"] as? Number)?.toDouble()
        // userId and id are kept only when boxed as Long; an Integer or any other type leaves them
        // null.
        userId = map["userId"] as? Long
        id = map["id"] as? Long

        // distanceDriven keeps only a Double and numberOfTrips only an Int; anything else gives
        // null.
        distanceDriven = map["kmOfDriving"] as? Double
        numberOfTrips = map["numberOfTrips"] as? Int

        // Both stay null unless the value is a Double, so a score that arrives as an Integer
        // becomes null.
        maximumAvailableDiscount = map["maximumAvailableDiscount"] as? Double
        overallScore = map["overallScore"] as? Double
    }
}
