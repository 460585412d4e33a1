/*
 * Turns a JSONArray into plain Kotlin lists, converting nested arrays and objects recursively.
 */
package com.melriro.mobile.android.common

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONArray.toList(): List<Any> =
        mutableListOf<Any>().also { list ->
            for (index in 0 until length())
                // JSON null entries are dropped, so later elements move up; for example, [1, null,
                // [2]] becomes [1, [2]].
                if (! isNull(index))
                    list.add(
                            when (val element = get(index)) {
                                is JSONArray -> element.toList()
                                is JSONObject -> element.toMap()
                                else -> element
                            }
                    )
        }
