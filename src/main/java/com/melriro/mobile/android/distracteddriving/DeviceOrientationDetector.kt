/*
 * Classifies device orientation from gravity samples with fixed thresholds and sends a record when
 * the device moves into a new recognized position. Each sampled update runs detectOrientation and
 * compares the result with the last classification, which is replaced even by OTHER.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import app.logging2.Logs

class DeviceOrientationDetector : AbstractDdrGravityDetector(847, DdrDetector.GRAVITY_SAMPLE_RATE) {

    companion object {
        private val LOG_TAG: String = DeviceOrientationDetector::class.java.simpleName
    }

    enum class Orientation(val value: Int) {
        UNSET(DdrDetector.ORIENTATION_UNSET),
        OTHER(DdrDetector.ORIENTATION_OTHER),
        FACE_UP(DdrDetector.ORIENTATION_FACE_UP),
        FACE_DOWN(DdrDetector.ORIENTATION_FACE_DOWN),
        LANDSCAPE_LEFT(DdrDetector.ORIENTATION_LANDSCAPE_LEFT),
        LANDSCAPE_RIGHT(DdrDetector.ORIENTATION_LANDSCAPE_RIGHT),
        PORTRAIT(DdrDetector.ORIENTATION_PORTRAIT),
        PORTRAIT_REVERSE(DdrDetector.ORIENTATION_PORTRAIT_UPSIDE_DOWN);

        companion object {
            /**
             * Looks up by the integer code; a code with no entry, such as 6, gives null.
             */
            fun fromValue(value: Int): Orientation? {
                return values().find { it -> it.value == value }
            }
        }
    }

    private var previousValue: Orientation = Orientation.UNSET

    override fun onGravityUpdate(gravityData: GravityData) {
    }

    private fun detectOrientation(gravityData: GravityData): Orientation {
        //
        // Negate all components of the normalized gravity vector.
        //
        gravityData.normalized[0] *= -1
        // The array of the caller's GravityData is changed in place, so the negated values remain
        // after this returns.
        gravityData.normalized[1] *= -1
        gravityData.normalized[2] *= -1

        // Face up and face down are tested first and cover z beyond 0.85 either way. Example: x
        // -0.6, y 0.1, z 0.2 gives LANDSCAPE_LEFT. A z of exactly 0.85 passes neither face check
        // nor the strict z < 0.85 of the edge checks, so it gives OTHER.
        return when {
            gravityData.z < -0.85 -> Orientation.FACE_UP

            // Face down needs z above 0.85, the same limit as face up, so tilts in between
            // fall through to the edge checks.
            gravityData.z > 0.85 -> Orientation.FACE_DOWN

            gravityData.x < -0.4 && gravityData.y > -0.5 && gravityData.y < 0.5 &&
                    gravityData.z > -0.85 && gravityData.z < 0.85 -> Orientation.LANDSCAPE_LEFT

            gravityData.x > 0.4 && gravityData.y > -0.5 && gravityData.y < 0.5 &&
                    gravityData.z > -0.85 && gravityData.z < 0.85 -> Orientation.LANDSCAPE_RIGHT

            // Landscape needs y strictly between -0.5 and 0.5, and portrait needs x strictly
            // between -0.4 and 0.4. So a point like x -0.45, y -0.6 fits neither and gives OTHER.
            gravityData.x < 0.4 && gravityData.x > -0.4 && gravityData.y < -0.35 &&
                    gravityData.z > -0.85 && gravityData.z < 0.85 -> Orientation.PORTRAIT

            gravityData.x < 0.4 && gravityData.x > -0.4 && gravityData.y > 0.35 &&
                    gravityData.z > -0.85 && gravityData.z < 0.85 -> Orientation.PORTRAIT_REVERSE

            else -> Orientation.OTHER
        }
    }

    override fun onSampledGravityUpdate(previousTimestamp: Long, gravityData: GravityData) {
        val newValue: Orientation = detectOrientation(gravityData)
        // Example: PORTRAIT, then OTHER, then PORTRAIT sends PORTRAIT twice, since OTHER is stored
        // as the previous value without being sent.
        if (newValue != previousValue && newValue != Orientation.UNSET && newValue != Orientation.OTHER) {
            Logs.debug(LOG_TAG, "Orientation changed to ${newValue.name} from ${previousValue.name}")
            sendRecord(newValue, newValue.value)
        }
        previousValue = newValue
    }

    override fun startUpdates(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Start device orientation detector")
        return super.startUpdates(context)
    }

    override fun stopUpdates(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Stop device orientation detector")
        return super.stopUpdates(context)
    }
}
