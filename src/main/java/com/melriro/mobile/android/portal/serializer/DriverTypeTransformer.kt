/*
 * Maps the five driver-type strings to User.DriverType constants of the same name and back, so a
 * read followed by a write returns the original string. Matching is exact and case-sensitive, so
 * "commuter" yields null, as does any input that is neither a String nor a DriverType.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class DriverTypeTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            "WEEKEND_DRIVER" -> User.DriverType.WEEKEND_DRIVER
            "OCCASIONAL_DRIVER" -> User.DriverType.OCCASIONAL_DRIVER
            "FREQUENT_DRIVER" -> User.DriverType.FREQUENT_DRIVER
            "COMMUTER" -> User.DriverType.COMMUTER
            "PROFESSIONAL_DRIVER" -> User.DriverType.PROFESSIONAL_DRIVER
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return if (value is User.DriverType) {
            when (value) {
                User.DriverType.WEEKEND_DRIVER -> "WEEKEND_DRIVER"
                User.DriverType.OCCASIONAL_DRIVER -> "OCCASIONAL_DRIVER"
                User.DriverType.FREQUENT_DRIVER -> "FREQUENT_DRIVER"
                User.DriverType.COMMUTER -> "COMMUTER"
                User.DriverType.PROFESSIONAL_DRIVER -> "PROFESSIONAL_DRIVER"
                else -> null
            }
        } else {
            null
        }
    }

}
