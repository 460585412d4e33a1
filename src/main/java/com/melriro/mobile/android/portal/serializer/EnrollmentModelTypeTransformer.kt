/*
 * Maps the three enrollment-model strings to User.EnrollmentModelType constants of the same name
 * and back. Only exact, case-sensitive matches convert; other strings, null and values of other
 * types all yield null, so a null result cannot tell an unknown string from a missing one.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class EnrollmentModelTypeTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            "MOBILE_FLEXIBLE" -> User.EnrollmentModelType.MOBILE_FLEXIBLE
            "MOBILE_WITH_VEHICLE_IDENTIFIER" -> User.EnrollmentModelType.MOBILE_WITH_VEHICLE_IDENTIFIER
            "OBD" -> User.EnrollmentModelType.OBD
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return if (value is User.EnrollmentModelType) {
            when (value) {
                User.EnrollmentModelType.MOBILE_FLEXIBLE -> "MOBILE_FLEXIBLE"
                User.EnrollmentModelType.MOBILE_WITH_VEHICLE_IDENTIFIER -> "MOBILE_WITH_VEHICLE_IDENTIFIER"
                User.EnrollmentModelType.OBD -> "OBD"
                else -> null
            }
        } else {
            null
        }
    }
}
