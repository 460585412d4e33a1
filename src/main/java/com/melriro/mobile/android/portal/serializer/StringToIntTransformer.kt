/*
 * Parses numeric strings to Int and writes Ints back as strings; text such as "4x" makes toInt
 * throw NumberFormatException.
 */
package com.melriro.mobile.android.portal.serializer

class StringToIntTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is String }?.let { (value as String).toInt() }
    }

    override fun transformToJSON(value: Any?): Any? {
        return value.takeIf { it is Int }?.let { (value as Int).toString() }
    }

}
