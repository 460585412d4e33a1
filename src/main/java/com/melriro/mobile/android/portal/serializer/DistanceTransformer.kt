/*
 * Scales numbers by the shared factor of 1000: reading multiplies and writing divides. Both
 * directions return a Double for Int, Long or Double input and null for anything else.
 */
package com.melriro.mobile.android.portal.serializer

class DistanceTransformer : Transformer {

    companion object {
        val factor = 1000
    }

    override fun transformFromJSON(value: Any?): Any? {
        return when (value) {
            is Int -> {
                // For example, 2.5 read from JSON becomes 2500.0, and writing 2500 gives back 2.5.
                factor * value.toDouble()
            }
            is Long -> {
                factor * value.toDouble()
            }
            is Double -> {
                factor * value
            }
            else -> null
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return when (value) {
            is Int -> {
                value.toDouble() / factor
            }
            is Long -> {
                value.toDouble() / factor
            }
            is Double -> {
                value.toDouble() / factor
            }
            else -> null
        }
    }

}
