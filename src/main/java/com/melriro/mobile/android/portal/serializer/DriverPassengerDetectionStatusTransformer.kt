/*
 * Maps detection status between wire strings and DriverDetection.Status, where the names differ:
 * "TRAINING" pairs with IN_TRAINING and "DETECTION" with TRAINED. Unknown strings, null and
 * non-Status values yield null.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.drivingsummary.DriverDetection

class DriverPassengerDetectionStatusTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            "TRAINING" -> DriverDetection.Status.IN_TRAINING
            "DETECTION" -> DriverDetection.Status.TRAINED
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return if (value is DriverDetection.Status) {
            when (value) {
                DriverDetection.Status.IN_TRAINING -> "TRAINING"
                DriverDetection.Status.TRAINED -> "DETECTION"
                else -> null
            }
        } else {
            null
        }
    }
}
