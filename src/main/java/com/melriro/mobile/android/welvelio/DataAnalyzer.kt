/*
 * Contract for components started with a context, optional timestamp and parameters, then stopped.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context

interface DataAnalyzer {
    fun start(context: Context, timestamp: Long = 0, params: List<Any> = listOf())
    fun stop(context: Context)
}
