/*
 * Builds one driving summary from a response map. The start date and distance go through
 * transformers, and a DriverDetection is nested when its map is present. Distance and trip count
 * always get a value; the other fields may be null.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.DistanceTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.util.Date

class DrivingSummary(map: Map<String, Any>) {
    @SerializerProperty(value = "assessmentPeriodStartUtc", transformer = DateTransformer::class)
    var dateAssessmentStarted: Date? = null
        internal set

    // Driving distance from the start date of the assessment till now
    @SerializerProperty(value = "kmOfDriving", transformer = DistanceTransformer::class)
    var distanceDriven: Double
        private set
    @SerializerProperty("numberOfTrips")
    var numberOfTrips: Int
        private set
    @SerializerProperty("currentDiscount")
    var currentDiscount: Double?
        private set
    @SerializerProperty("projectedDiscount")
    var projectedDiscount: Double?
        private set
    @SerializerProperty("overallScore")
    var overallScore: Double?
        private set
    @SerializerProperty("driverPassengerDetectionStatus")
    var driverDetection: DriverDetection?
        private set

    init {
        (DateTransformer().transformFromJSON(map["assessmentPeriodStartUtc"]) as? Date)?.let {
            dateAssessmentStarted = it
        }

        // NaN marks a distance the transformer could not turn into a Double, which keeps a missing
        // distance apart from a real 0.0.
        distanceDriven = DistanceTransformer().transformFromJSON(map["kmOfDriving"]) as? Double ?: Double.NaN
        numberOfTrips = map["numberOfTrips"] as? Int ?: 0
        // Any Number is accepted and widened, so an integer 10 becomes 10.0; a missing key gives
        // null.
        currentDiscount = (map["currentDiscount"] as? Number)?.toDouble()
        projectedDiscount = (map["projectedDiscount"] as? Number)?.toDouble()
        overallScore = map["overallScore"] as? Double

        // A missing or non-map value leaves driverDetection null.
        driverDetection = (map["driverPassengerDetectionStatus"] as? Map<String, Any>)?.let { DriverDetection(it) }
    }
}
