/*
 * Builds a scoring summary from a parsed JSON map or a JSON string: overall highest and average
 * scores, plus one DailyScore per entry of "tripScoringDailyAggregate". Each DailyScore reads its
 * plain fields directly. Its init block then fills ten ScoreComponent fields from the nested
 * "componentScores" object, which may arrive as a Map or a JSONObject. Missing or mistyped values
 * become NaN or 0 instead of failing.
 */
package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable
import org.json.JSONObject

class ScoringAggregate(map: Map<String, *>): Serializable {

    companion object {
        /**
         * Returns the value unchanged when it is already a map and converts a JSONObject with
         * toMap. Anything else, including null, gives null, so callers fall back to all-NaN
         * components.
         */
        private fun subMap(value: Any?): Map<String, Any?>? {
            return (value as? Map<String, Any?>) ?: (value as? JSONObject)?.toMap()
        }
    }

    /**
     * With no argument, a null map, or a value that is not a Double, the score and average are
     * NaN.
     */
    class ScoreComponent(map: Map<String, *>? = mapOf<String, Any>()) : Serializable {
        val score: Double = map?.get("score") as? Double ?: Double.NaN
        val averageScore: Double = map?.get("averageScore") as? Double ?: Double.NaN
    }
    @SerializerProperty(value = "dailyScores")
    val dailyScores = mutableListOf<DailyScore>()

    class DailyScore(map: Map<String, *>):  Serializable {

        constructor(json: String): this(JSONObject(json).toMap())

        @SerializerProperty(value = "duration", required= true)
        // org.json gives an Integer for values that fit in an int, so read any Number.
        val duration: Long = (map["duration"] as? Number)?.toLong() ?: 0

        @SerializerProperty(value = "scoreType", required= true)
        val type: Int = map["scoreType"] as? Int ?: 0

        @SerializerProperty(value = "score", required = true)
        val score: Double = map["score"] as? Double ?: Double.NaN

        @SerializerProperty(value = "averageScore", required = true)
        val averageScore: Double = map["averageScore"] as? Double ?: Double.NaN

        // Defaults to an all-NaN component, so the field is never null when "componentScores" is
        // absent or unusable. Only the init block below reassigns it.
        @SerializerProperty(value = "acceleration", required = true)
        var acceleration: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "braking", required = true)
        var braking: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "cornering", required = true)
        var cornering: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "speed", required = true)
        var speed: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "overSpeed", required = true)
        var overSpeed: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "distracted", required = true)
        var distracted: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "mileage", required = true)
        var mileage: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "payd", required = true)
        var payd: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "abc_subscore", required = true)
        var abc: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "usage_subscore", required = true)
        var usage: ScoreComponent = ScoreComponent()
            private set

        @SerializerProperty(value = "secondsOfDriving", required = true)
        val secondsOfDriving: Long = (map["secondsOfDriving"] as? Number)?.toLong() ?: 0

        @SerializerProperty(value = "date", required = true)
        val date: Long = map["date"] as? Long ?: 0


        // This block must stay after the component declarations. Kotlin runs initializers and init
        // blocks in source order, so moving it earlier would let the ScoreComponent() defaults
        // overwrite the parsed values.
        init {
            subMap(map["componentScores"])?.let { componentScores ->
                acceleration = ScoreComponent(subMap(componentScores["harsh.acceleration"]))
                braking = ScoreComponent(subMap(componentScores["harsh.braking"]))
                cornering = ScoreComponent(subMap(componentScores["harsh.cornering"]))
                speed = ScoreComponent(subMap(componentScores["speeding"]))
                overSpeed = ScoreComponent(subMap(componentScores["over.speeding"]))
                distracted = ScoreComponent(subMap(componentScores["distracted.driving"]))
                mileage = ScoreComponent(subMap(componentScores["mileage"]))
                payd = ScoreComponent(subMap(componentScores["payd"]))
                abc = ScoreComponent(subMap(componentScores["abc_subscore"]))
                usage = ScoreComponent(subMap(componentScores["usage_subscore"]))

                // The alternative keys win whenever present. With "speeding" holding score 80.0
                // and "speed_subscore" holding 70.0, speed.score ends as 70.0. A present key whose
                // value is not an object resets speed to NaN.
                if (componentScores.containsKey("speed_subscore")) {
                    speed = ScoreComponent(subMap(componentScores["speed_subscore"]))
                }
                if (componentScores.containsKey("distracted_driving")) {
                    distracted = ScoreComponent(subMap(componentScores["distracted_driving"]))
                }
            }

        }
    }

    @SerializerProperty(value = "highestScore", required = true)
    val highestScore: Double = map["highestScore"] as? Double ?: Double.NaN

    @SerializerProperty(value = "averageScore", required = true)
    val averageScore: Double = map["averageScore"] as? Double ?: Double.NaN

    constructor(json: String) : this(JSONObject(json).toMap())

    /**
     * Entries are appended in list order, and a missing key leaves dailyScores empty. The list is
     * declared above, so it already exists when this block runs.
     */
    init {
        (map["tripScoringDailyAggregate"] as List<Map<String, *>>?)?.forEach {
            dailyScores.add(DailyScore(it))
        }
    }
}
