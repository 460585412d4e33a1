/*
 * Reads gender text case-insensitively: "male" and "female" in any casing become Male and Female,
 * while any other string is kept as given in Custom. Writing gives lowercase "male" or "female",
 * or the Custom text, so "MALE" comes back as "male".
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class GenderTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is String }?.let {
            when ((value as String).lowercase()) {
                "male" -> User.Gender.Male()
                "female" -> User.Gender.Female()
                else -> User.Gender.Custom(value)
            }
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return when (value) {
            is User.Gender.Male -> "male"
            is User.Gender.Female -> "female"
            is User.Gender.Custom -> value.gender
            else -> null
        }
    }

}
