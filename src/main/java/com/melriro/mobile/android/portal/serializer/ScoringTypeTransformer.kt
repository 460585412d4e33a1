/*
 * Maps the scoring-type strings "IMS" and "WTW" to User.ScoringType constants of the same name and
 * back. Matching is case-sensitive, and any other string, null or non-ScoringType value yields
 * null.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class ScoringTypeTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            "IMS" -> User.ScoringType.IMS
            "WTW" -> User.ScoringType.WTW
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return if (value is User.ScoringType) {
            when (value) {
                User.ScoringType.IMS -> "IMS"
                User.ScoringType.WTW -> "WTW"
                else -> null
            }
        } else {
            null
        }
    }

}
