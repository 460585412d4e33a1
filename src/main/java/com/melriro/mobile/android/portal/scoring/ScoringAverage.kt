/*
 * Builds an average-score summary from a parsed JSON map or a JSON string. It holds the highest,
 * lowest and average scores, the period bounds, and one TripScoringAverage with tracking type,
 * date and per-component averages. Each nested object replaces its default only when its key is
 * present. Component averages are read as plain Doubles, giving NaN for missing or mistyped
 * values.
 */
package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable
import org.json.JSONObject

class ScoringAverage(map: Map<String, *>) : Serializable {

    companion object {
        private fun subMap(value: Any?): Map<String, Any?>? {
            return (value as? Map<String, Any?>) ?: (value as? JSONObject)?.toMap()
        }
    }

    class TripScoringAverage(map: Map<String, *>) : Serializable {
        // map is only read here, not kept: it may hold JSONObject.NULL, which is not Serializable.
        class ComponentScore(map: Map<String, Any?>) : Serializable {
            /**
             * "speed_subscore" takes priority over "speeding". If both are present as 70.0 and
             * 80.0, speeding is 70.0; if neither is present, it is NaN.
             */
            @SerializerProperty("speeding", required = true)
            val speeding: Double = (map["speed_subscore"] as? Double)
                ?: (map["speeding"] as? Double)
                ?: Double.NaN

            @SerializerProperty("mileage", required = true)
            val mileage: Double = map["mileage"] as? Double ?: Double.NaN

            @SerializerProperty("harsh.braking", required = true)
            val braking: Double = map["harsh.braking"] as? Double ?: Double.NaN

            @SerializerProperty("harsh.cornering", required = true)
            val cornering: Double = map["harsh.cornering"] as? Double ?: Double.NaN

            @SerializerProperty("payd", required = true)
            val payd: Double = map["payd"] as? Double ?: Double.NaN

            @SerializerProperty("over.speeding", required = true)
            val overSpeeding: Double = map["over.speeding"] as? Double ?: Double.NaN

            @SerializerProperty("harsh.acceleration", required = true)
            val acceleration: Double = map["harsh.acceleration"] as? Double ?: Double.NaN

            /**
             * Uses the same fallback as speeding: "distracted_driving" is read first, then
             * "distracted.driving".
             */
            @SerializerProperty("distracted.driving", required = true)
            val distractedDriving: Double= (map["distracted_driving"] as? Double)
                ?: (map["distracted.driving"] as? Double)
                ?: Double.NaN

            @SerializerProperty("abc_subscore", required = true)
            val abc: Double = map["abc_subscore"] as? Double ?: Double.NaN
            @SerializerProperty("usage_subscore", required = true)
            val usage: Double = map["usage_subscore"] as? Double ?: Double.NaN

        }

        @SerializerProperty("trackingType", required = true)
        val trackingType: String = map["trackingType"] as? String ?: ""

        /**
         * Starts as an all-NaN ComponentScore, so it is never null when the key is absent.
         */
        @SerializerProperty("componentScores", required = true)
        var componentScore: ComponentScore = ComponentScore(mapOf())
            private set

        @SerializerProperty("date", required = true)
        val date: Long = map["date"] as? Long ?: 0L


        /**
         * Only a Map is used. Any other non-null value, including a JSONObject, is replaced by an
         * empty map, leaving every component NaN.
         */
        init {
            (map["componentScores"])?.let {
                componentScore = ComponentScore(it as? Map<String, *> ?: mapOf())
            }
        }
    }

    /**
     * The default is built from an empty map, so until it is replaced it has date 0 and all-NaN
     * components.
     */
    @SerializerProperty("tripScoringAverage", required = true)
    var tripScoringAverage : TripScoringAverage = TripScoringAverage(mapOf<String, Any?>())
        private set


    @SerializerProperty("highestScore", required = true)
    val highestScore: Double = map["highestScore"] as? Double ?: Double.NaN

    @SerializerProperty("lowestScore", required = true)
    val lowestScore: Double = map["lowestScore"] as? Double ?: Double.NaN

    @SerializerProperty("averageScore", required = true)
    val averageScore: Double = map["averageScore"] as? Double ?: Double.NaN

    @SerializerProperty("periodStartDate", required = true)
    val periodStartDate: Long = map["periodStartDate"] as? Long ?: 0L

    @SerializerProperty("periodEndDate", required = true)
    val periodEndDate: Long = map["periodEndDate"] as? Long ?: 0L
    /**
     * Parses the string with org.json, which throws JSONException on malformed text.
     */
    constructor(json: String) : this(JSONObject(json).toMap())

    init {
        print(map)
        // Replaced only when the key is present. A value that is not a map gives the same result
        // as the default.
        map["tripScoringAverage"]?.let {
            tripScoringAverage = TripScoringAverage(it as? Map<String, *> ?: mapOf<String, Any?>())
        }
    }
}
