/*
 * Reads one driving summary from a parsed response map into properties that only this class can
 * set, each annotated with its JSON key. Plain values are kept only when the map holds the
 * expected boxed type and are otherwise null. Dates and distance pass through their transformers
 * first.
 */
package com.melriro.mobile.android.portal.drivingsummary

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.DistanceTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.util.Date

/**
 * Driving summary.
 */
class DrivingSummaryV3 constructor(map: Map<String, Any?>) {

    /**
     * Litres of fuel.
     */
    @field:SerializerProperty("litresOfFuel")
    var litresOfFuel: Double? = .0
        private set

    /**
     * Start date.
     */
    @field:SerializerProperty("startDate")
    var startDate = DateTransformer().transformFromJSON(map["startDate"]) as? Date
        /**
         * The transformer's result is kept only if it is a java.util.Date; otherwise startDate is
         * null.
         */
        private set

    /**
     * End date.
     */
    @field:SerializerProperty("endDate")
    var endDate = DateTransformer().transformFromJSON(map["endDate"]) as? Date
        private set

    /**
     * Seconds of driving.
     */
    @field:SerializerProperty("secondsOfDriving")
    var secondsOfDriving = map["secondsOfDriving"] as? Long
        /**
         * The safe cast needs a boxed Long, so any other numeric type here gives null.
         */
        private set

    /**
     * Seconds of idling.
     */
    @field:SerializerProperty("secondsOfIdling")
    var secondsOfIdling = map["secondsOfIdling"] as? Long
        private set

    /**
     * Distance driven.
     */
    @field:SerializerProperty("kmOfDriving", transformer = DistanceTransformer::class)
    var distanceDriven = DistanceTransformer().transformFromJSON(map["kmOfDriving"]) as? Double ?: Double.NaN
        /**
         * Falls back to NaN rather than null, so distanceDriven is never null.
         */
        private set

    /**
     * Initializers and init blocks run in declaration order, so this replaces the .0 default; a
     * missing or non-Double value leaves litresOfFuel null.
     */
    init {
        this.litresOfFuel = map["litresOfFuel"] as? Double
    }

    /**
     * Number of Trips
     */
    @field:SerializerProperty("numberOfTrips")
    var numberOfTrips: Int = map["numberOfTrips"] as? Int ?: 0
        /**
         * A missing or non-Int count becomes 0, so an absent field looks like zero trips.
         */
        private set

    /**
     * Seconds in Motion.
     */
    @field:SerializerProperty("secondsInMotion")
    var secondsInMotion = map["secondsInMotion"] as? Long
        private set

    /**
     * Average Kilometers per Hour.
     */
    @field:SerializerProperty("avgKmPerHour")
    var averageKilometerPerHour = map["averageKilometerPerHour"] as? Double
        private set
}
