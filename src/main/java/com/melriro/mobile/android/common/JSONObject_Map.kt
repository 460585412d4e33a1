/*
 * Turns a JSONObject into a mutable Kotlin map, converting nested arrays and objects with the same
 * recursion as toList.
 */
package com.melriro.mobile.android.common

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.toMap(): Map<String, Any> =
        mutableMapOf<String, Any>().also { map ->
            for (key in keys())
                // Unlike toList, JSON nulls are kept here as the org.json null sentinel rather
                // than dropped.
                map[key] =
                        when (val value = get(key)) {
                            is JSONArray -> value.toList()
                            is JSONObject -> value.toMap()
                            else -> value
                        }
        }
