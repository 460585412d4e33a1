package activity

import com.google.android.gms.location.DetectedActivity

/**
 * Activities that Play services can recognise, each with its DetectedActivity code.
 */
enum class DetectedActivityType(val code: Int) {
    IN_VEHICLE(DetectedActivity.IN_VEHICLE),
    ON_BICYCLE(DetectedActivity.ON_BICYCLE),
    ON_FOOT(DetectedActivity.ON_FOOT),
    STILL(DetectedActivity.STILL),
    UNKNOWN(DetectedActivity.UNKNOWN),
    TILTING(DetectedActivity.TILTING),
    WALKING(DetectedActivity.WALKING),
    RUNNING(DetectedActivity.RUNNING);

    val isVehicle: Boolean
        get() = this == IN_VEHICLE

    val isUnknown: Boolean
        get() = this == UNKNOWN

    companion object {
        /**
         * A code Play services adds later maps to UNKNOWN.
         */
        @JvmStatic
        fun fromCode(code: Int): DetectedActivityType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
