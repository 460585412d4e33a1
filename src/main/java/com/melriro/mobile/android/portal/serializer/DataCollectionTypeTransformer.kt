/*
 * Maps the wire strings "OBD" and "MOBILE" to User.DataCollectionType and back. Matching is exact
 * and case-sensitive, and any other input, including null, yields null in both directions.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.user.User

class DataCollectionTypeTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            "OBD" -> User.DataCollectionType.OBD
            "MOBILE" -> User.DataCollectionType.MOBILE
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return if (value is User.DataCollectionType) {
            when (value) {
                User.DataCollectionType.OBD -> "OBD"
                User.DataCollectionType.MOBILE -> "MOBILE"
                else -> null
            }
        } else {
            null
        }
    }

}
