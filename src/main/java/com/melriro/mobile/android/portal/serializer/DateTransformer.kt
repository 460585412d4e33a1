/*
 * Converts numeric JSON timestamps, read as milliseconds since the epoch, into java.util.Date, and
 * writes a Date back as its millisecond Long.
 */
package com.melriro.mobile.android.portal.serializer

import java.util.Date

class DateTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            is Long -> {
                Date(value)
            }
            is Int -> {
                Date(value.toLong())
            }
            is Double -> {
                // toLong truncates toward zero, so 1500.9 becomes 1500 milliseconds.
                Date(value.toLong())
            }
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return value.takeIf { it is Date }?.let { (value as Date).time }
    }

}
