/*
 * Reads a JSON timezone offset as a Long, truncating a Double toward zero and giving null for
 * other types; writing returns the value unchanged.
 */
package com.melriro.mobile.android.portal.serializer

class TimezoneOffsetTransformer : Transformer
{
    override fun transformFromJSON(value: Any?): Any? = when (value) {
        is Long -> value
        is Int -> value.toLong()
        is Double -> value.toLong()
        else -> null
    }

    override fun transformToJSON(value: Any?) = value
}
