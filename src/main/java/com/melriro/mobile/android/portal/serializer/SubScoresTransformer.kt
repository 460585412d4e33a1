/*
 * Turns a JSON object of sub-score values into a map keyed by sub-score types, for reading trip
 * scores. Each entry's value goes through DoubleTransformer, and known keys become core sub-score
 * types. Any other string key is kept as an OtherSubScoreType. Some entries are dropped: those
 * whose value does not become a Double, the "overall" entry, and entries with non-string keys.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.TripScores

class SubScoresTransformer : Transformer
{
    private val accelerationKey = "harsh.acceleration"
    private val brakingKey = "harsh.braking"
    private val corneringKey = "harsh.cornering"
    private val speedingKey = "speeding"
    private val overSpeedingKey = "over.speeding"
    private val overallKey = "overall"
    private val abcSubScoreKey = "abc_subscore"
    private val speedSubScoreKey = "speed_subscore"
    private val usageSubScoreKey = "usage_subscore"
    private val distractedDrivingKey = "distracted_driving"

    private fun Map<*, *>.toSubScoreMap(): Map<TripScores.SubScoreType, Double> {
        val base = this

        return mutableMapOf<TripScores.SubScoreType, Double>().apply {
            for (item in base) {
                val key = item.key
                // The value is converted before the key is checked, so an entry with a non-Double
                // value is skipped whatever its key.
                val value = DoubleTransformer().transformFromJSON(item.value) as? Double ?: continue

                if (key == overallKey) {
                    continue
                }

                val subScoreType = when (key) {
                    accelerationKey -> TripScores.CoreSubScoreType.ACCELERATION
                    brakingKey -> TripScores.CoreSubScoreType.BRAKING
                    corneringKey -> TripScores.CoreSubScoreType.CORNERING
                    speedingKey -> TripScores.CoreSubScoreType.SPEEDING
                    // "over.speeding" maps to POSTED_SPEED_LIMIT, not to SPEEDING.
                    overSpeedingKey -> TripScores.CoreSubScoreType.POSTED_SPEED_LIMIT
                    abcSubScoreKey -> TripScores.CoreSubScoreType.ABC_SUB_SCORE
                    // "speeding" and "speed_subscore" both map to SPEEDING, so if both are
                    // present, the one iterated later overwrites the other in the result.
                    speedSubScoreKey -> TripScores.CoreSubScoreType.SPEEDING
                    usageSubScoreKey -> TripScores.CoreSubScoreType.USAGE_SUB_SCORE
                    distractedDrivingKey -> TripScores.CoreSubScoreType.DISTRACTED_DRIVING
                    else -> if (key is String) TripScores.OtherSubScoreType(key) else continue
                }

                put(subScoreType, value)
            }
        }
    }

    // Gives null when the value is not a Map; an empty Map gives an empty result.
    override fun transformFromJSON(value: Any?): Map<TripScores.SubScoreType, Double>? = (value as? Map<*, *>)?.toSubScoreMap()

    override fun transformToJSON(value: Any?): Any? {
        // TODO: need to implement
        TODO("Need to implement transforming to JSON")
    }
}
