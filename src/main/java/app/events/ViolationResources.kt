/*
 * Maps the violation type strings of driving events to drawable and string resource IDs, and to a
 * DrivingEventType category. All the type-based functions here sort the same five groups of type
 * strings the same way. Any other type falls to an undefined icon or label, DrivingEventType.NONE,
 * or false. Adding a new type therefore means editing every function, or the icons, labels,
 * category and isKnownViolation will disagree about it.
 */
package app.events

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.services.onlia.sense.R

/**
 * Returns the list-style icon for a violation. Severity is compared exactly and case-sensitively,
 * so "LOW" selects the low variant but "low" selects the high one. An unknown type returns
 * ic_undefined no matter what the severity is.
 */
@DrawableRes
fun getIconRes(type: String, severity: String?): Int =
    when (type) {
        "HARD_CORNERING_VIOLATION",
        "MULTI_LEVEL_CORNERING_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_cornering_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_cornering_medium
        } else {
            // This branch is the fallback, so it catches "HIGH", a null severity and any
            // unrecognised value alike. For example, a type of SPEED_VIOLATION with severity null
            // resolves to ic_speeding_high.
            R.drawable.ic_cornering_high
        }

        "ACCELERATION_VIOLATION",
        "MULTI_LEVEL_ACCELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_acceleration_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_acceleration_medium
        } else {
            R.drawable.ic_acceleration_high
        }

        "DECELERATION_VIOLATION",
        "MULTI_LEVEL_DECELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_braking_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_braking_medium
        } else {
            R.drawable.ic_braking_high
        }

        "SPEED_VIOLATION",
        "OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION",
        "POSTED_SPEED_LIMIT_VIOLATION",
        "MULTI_LEVEL_SPEED_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_speeding_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_speeding_medium
        } else {
            R.drawable.ic_speeding_high
        }

        "DISTRACTED_DRIVING_VIOLATION",
        "DISTRACTED_DRIVING"->if (severity == "LOW") {
            R.drawable.ic_distracted_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_distracted_medium
        } else {
            R.drawable.ic_distracted_high
        }

        else -> R.drawable.ic_undefined
    }

/**
 * Pin variant of getIconRes, with the same grouping and severity fallback. An unknown type returns
 * the same ic_undefined drawable as the list icon, not a pin-shaped one.
 */
@DrawableRes
fun getPinIconRes(type: String, severity: String?): Int =
    when (type) {
        "HARD_CORNERING_VIOLATION",
        "MULTI_LEVEL_CORNERING_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_cornering_pin_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_cornering_pin_medium
        } else {
            R.drawable.ic_cornering_pin_high
        }

        "ACCELERATION_VIOLATION",
        "MULTI_LEVEL_ACCELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_acceleration_pin_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_acceleration_pin_medium
        } else {
            R.drawable.ic_acceleration_pin_high
        }

        "DECELERATION_VIOLATION",
        "MULTI_LEVEL_DECELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_braking_pin_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_braking_pin_medium
        } else {
            R.drawable.ic_braking_pin_high
        }

        "SPEED_VIOLATION",
        "OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION",
        "POSTED_SPEED_LIMIT_VIOLATION",
        "MULTI_LEVEL_SPEED_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_speeding_pin_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_speeding_pin_medium
        } else {
            R.drawable.ic_speeding_pin_high
        }

        "DISTRACTED_DRIVING_VIOLATION",
        "DISTRACTED_DRIVING" -> if (severity == "LOW") {
            R.drawable.ic_distracted_pin_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_distracted_pin_medium
        } else {
            R.drawable.ic_distracted_pin_high
        }

        else -> R.drawable.ic_undefined
    }

/**
 * Active variant of the pin icons, following the same rules as getPinIconRes. A caller swapping a
 * pin between its normal and active states gets matching artwork for every known type, because
 * both functions pick branches identically.
 */
@DrawableRes
fun getActivePinIconRes(type: String, severity: String?): Int =
    when (type) {
        "HARD_CORNERING_VIOLATION",
        "MULTI_LEVEL_CORNERING_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_cornering_pin_active_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_cornering_pin_active_medium
        } else {
            R.drawable.ic_cornering_pin_active_high
        }

        "ACCELERATION_VIOLATION",
        "MULTI_LEVEL_ACCELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_acceleration_pin_active_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_acceleration_pin_active_medium
        } else {
            R.drawable.ic_acceleration_pin_active_high
        }

        "DECELERATION_VIOLATION",
        "MULTI_LEVEL_DECELERATION_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_braking_pin_active_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_braking_pin_active_medium
        } else {
            R.drawable.ic_braking_pin_active_high
        }

        "SPEED_VIOLATION",
        "OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION",
        "POSTED_SPEED_LIMIT_VIOLATION",
        "MULTI_LEVEL_SPEED_VIOLATION" -> if (severity == "LOW") {
            R.drawable.ic_speeding_pin_active_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_speeding_pin_active_medium
        } else {
            R.drawable.ic_speeding_pin_active_high
        }

        "DISTRACTED_DRIVING_VIOLATION",
        "DISTRACTED_DRIVING" -> if (severity == "LOW") {
            R.drawable.ic_distracted_pin_active_low
        } else if (severity == "MEDIUM") {
            R.drawable.ic_distracted_pin_active_medium
        } else {
            R.drawable.ic_distracted_pin_active_high
        }

        else -> R.drawable.ic_undefined
    }

/**
 * Collapses the type strings into DrivingEventType, ignoring severity. DECELERATION types map to
 * BRAKING, which matches the braking drawables and the R.string.braking label.
 */
fun getCategory(type: String): DrivingEventType {
    return when (type) {
        "HARD_CORNERING_VIOLATION", "MULTI_LEVEL_CORNERING_VIOLATION" -> DrivingEventType.CORNERING
        "ACCELERATION_VIOLATION", "MULTI_LEVEL_ACCELERATION_VIOLATION" -> DrivingEventType.ACCELERATION
        "DECELERATION_VIOLATION", "MULTI_LEVEL_DECELERATION_VIOLATION" -> DrivingEventType.BRAKING
        "DISTRACTED_DRIVING_VIOLATION", "DISTRACTED_DRIVING" -> DrivingEventType.DISTRACTION
        "SPEED_VIOLATION","OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION","POSTED_SPEED_LIMIT_VIOLATION","MULTI_LEVEL_SPEED_VIOLATION" -> DrivingEventType.SPEEDING
        else -> DrivingEventType.NONE
    }
}

/**
 * Label for the violation kind only, independent of severity. Pair it with getSeverityLabelRes for
 * the severity text.
 */
@StringRes
fun getViolationLabelRes(type: String): Int =
    when (type) {
        "HARD_CORNERING_VIOLATION",
        "MULTI_LEVEL_CORNERING_VIOLATION" -> R.string.cornering

        "ACCELERATION_VIOLATION",
        "MULTI_LEVEL_ACCELERATION_VIOLATION" -> R.string.acceleration

        "DECELERATION_VIOLATION",
        "MULTI_LEVEL_DECELERATION_VIOLATION" -> R.string.braking

        "SPEED_VIOLATION",
        "OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION",
        "POSTED_SPEED_LIMIT_VIOLATION",
        "MULTI_LEVEL_SPEED_VIOLATION" -> R.string.speed

        "DISTRACTED_DRIVING_VIOLATION",
        "DISTRACTED_DRIVING" -> R.string.distracted_driving

        else -> R.string.undefined
    }

/**
 * Unlike the icon functions, an unmatched severity here yields R.string.undefined rather than the
 * high text. So a severity of "CRITICAL" shows the high icon but the undefined label. This
 * function also takes a non-null String, so a null severity must be handled by the caller.
 */
@StringRes
fun getSeverityLabelRes(severity: String): Int =
    when (severity) {
        "LOW" -> R.string.low_severity
        "MEDIUM" -> R.string.medium_severity
        "HIGH" -> R.string.high_severity
        else -> R.string.undefined
    }

/**
 * True for exactly the type strings that the other functions resolve to a real icon, label or
 * category. For the code here, that makes it equivalent to getCategory(type) !=
 * DrivingEventType.NONE.
 */
fun isKnownViolation(type: String): Boolean {
    val known = when (type) {
        "HARD_CORNERING_VIOLATION",
        "MULTI_LEVEL_CORNERING_VIOLATION" -> true

        "ACCELERATION_VIOLATION",
        "MULTI_LEVEL_ACCELERATION_VIOLATION" -> true

        "DECELERATION_VIOLATION",
        "MULTI_LEVEL_DECELERATION_VIOLATION" -> true

        "SPEED_VIOLATION",
        "OVER_SYSTEM_SPEED_THRESHOLD_VIOLATION",
        "POSTED_SPEED_LIMIT_VIOLATION",
        "MULTI_LEVEL_SPEED_VIOLATION" -> true

        "DISTRACTED_DRIVING_VIOLATION",
        "DISTRACTED_DRIVING" -> true

        else -> false
    }
    return  known
}
