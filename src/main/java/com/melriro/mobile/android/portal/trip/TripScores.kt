/*
 * Holds a trip's overall score and per-category sub-scores, read from a parsed JSON map in one of
 * two shapes. A "scores" object gives overall and sub-scores directly; a "scoring" object gives
 * overallScore and a list of component entries, which are flattened into a name-to-score map and
 * passed through the same sub-score transformer. If both are present the "scoring" values
 * overwrite the others; if neither, overall stays NaN and subScores empty.
 */
package com.melriro.mobile.android.portal.trip

import com.melriro.mobile.android.portal.serializer.DoubleTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.serializer.SubScoresTransformer
import org.json.JSONObject
import java.io.Serializable

class TripScores(map: Map<String, Any?>) : Serializable {
    @SerializerProperty("scores.overall")
    var overall: Double = Double.NaN
        private set

    @SerializerProperty(value = "scores", transformer = SubScoresTransformer::class)
    var subScores: Map<SubScoreType, Double> = emptyMap()
        private set

    init {
        // Scores may come either in a "scores" object or in a "scoring" object with a list of component scores
        (map["scores"] as? Map<String, Any?>)?.let { map ->
            overall = DoubleTransformer().transformFromJSON(map["overall"]) as? Double ?: Double.NaN
            subScores = SubScoresTransformer().transformFromJSON(map) as? Map<SubScoreType, Double> ?: mapOf()
        }
        (map["scoring"] as? Map<String, Any?>)?.let { map ->
            overall = DoubleTransformer().transformFromJSON(map["overallScore"]) as? Double ?: Double.NaN

            val mappedMap = mutableMapOf<String, Any?>()
            // Each entry's component becomes a key and its componentScore the value, so a later
            // entry with the same component replaces an earlier one; getJSONArray throws if the
            // list is missing.
            for (i in 0 until JSONObject(map).getJSONArray("individualComponentScores").length()) {
                val mapKey = JSONObject(map).getJSONArray("individualComponentScores").getJSONObject(i).get("component").toString()
                val mapValue = JSONObject(map).getJSONArray("individualComponentScores").getJSONObject(i).get("componentScore")
                mappedMap[mapKey] = mapValue
            }
            subScores = SubScoresTransformer().transformFromJSON(mappedMap) as? Map<SubScoreType, Double> ?: mapOf()
        }
    }

    interface SubScoreType : Serializable

    enum class CoreSubScoreType : SubScoreType {
        ACCELERATION,
        BRAKING,
        CORNERING,
        SPEEDING,
        POSTED_SPEED_LIMIT,
        ABC_SUB_SCORE,
        USAGE_SUB_SCORE,
        DISTRACTED_DRIVING
    }

    /**
     * Wraps a sub-score key that matches no core type; equality and hashing use only the key, so
     * instances with equal keys act as one map key.
     */
    class OtherSubScoreType(val key: String) : SubScoreType {
        override fun equals(other: Any?): Boolean {
            return if (other is OtherSubScoreType) other.key == key else false
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        override fun toString(): String {
            return "OTHER.${key}"
        }
    }
}
