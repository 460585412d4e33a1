/*
 * Widens Int and Long JSON numbers to Double when reading and returns null for anything else;
 * writing passes the value through unchanged.
 */
package com.melriro.mobile.android.portal.serializer

class DoubleTransformer : Transformer {
    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            is Long -> {
                value.toDouble()
            }
            is Int -> {
                value.toDouble()
            }
            is Double -> {
                value.toDouble()
            }
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return value
    }

}
