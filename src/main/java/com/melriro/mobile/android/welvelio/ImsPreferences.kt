package com.melriro.mobile.android.welvelio

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences file; a null string removes the key.
 */
object ImsPreferences {
    private const val PREFERENCES_NAME = "ims.sdk.preferences"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        preferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        preferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }
}
