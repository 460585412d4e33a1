package activity

import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult

/**
 * What one activity broadcast carried: the probable activities of an activity update, or the
 * transitions of a transition update. A broadcast with neither is not valid.
 */
class ActivityResult(val activities: List<Item>, private val transitions: List<Item>) {

    /**
     * One activity. For an update it has a confidence; for a transition it tells whether the
     * activity was entered or left. Timestamps are wall-clock milliseconds.
     */
    class Item(
        val type: DetectedActivityType?,
        val confidence: Int?,
        val timestamp: Long,
        private val enter: Boolean
    ) {
        fun activityType(): DetectedActivityType = type ?: DetectedActivityType.UNKNOWN

        fun timestamp(): Long = timestamp

        fun isEnter(): Boolean = enter

        /**
         * True for being in, or entering, a vehicle.
         */
        fun isDriving(): Boolean = enter && activityType().isVehicle

        override fun toString(): String =
            "${activityType()}" + (confidence?.let { ":$it" } ?: if (enter) " ENTER" else " EXIT") + " @$timestamp"
    }

    /**
     * The activity with the highest confidence, or null when the result holds no activities.
     */
    val mostProbable: Item? = activities.maxByOrNull { it.confidence ?: 0 }

    fun transitions(): List<Item> = transitions

    /**
     * The newest transition, or for an activity update the most probable activity.
     */
    fun mostRecent(): Item? = transitions.maxByOrNull { it.timestamp } ?: mostProbable

    fun isValid(): Boolean = activities.isNotEmpty() || transitions.isNotEmpty()

    override fun toString(): String =
        if (transitions.isNotEmpty()) "ActivityResult(transitions=$transitions)" else "ActivityResult(activities=$activities)"

    companion object {
        /**
         * Reads an activity update or a transition update from a Play services broadcast.
         */
        @JvmStatic
        fun fromIntent(intent: Intent): ActivityResult {
            if (ActivityTransitionResult.hasResult(intent)) {
                val events = ActivityTransitionResult.extractResult(intent)?.transitionEvents.orEmpty()
                // Transition times are elapsed-realtime nanoseconds; they are moved onto the wall
                // clock so that they compare with currentTimeMillis.
                val bootTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                return ActivityResult(emptyList(), events.map { event ->
                    Item(
                        DetectedActivityType.fromCode(event.activityType),
                        null,
                        bootTimeMillis + event.elapsedRealTimeNanos / 1_000_000,
                        event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER
                    )
                })
            }
            if (ActivityRecognitionResult.hasResult(intent)) {
                val result = ActivityRecognitionResult.extractResult(intent)
                if (result != null) {
                    return ActivityResult(result.probableActivities.map { activity ->
                        Item(DetectedActivityType.fromCode(activity.type), activity.confidence, result.time, true)
                    }, emptyList())
                }
            }
            return ActivityResult(emptyList(), emptyList())
        }
    }
}
