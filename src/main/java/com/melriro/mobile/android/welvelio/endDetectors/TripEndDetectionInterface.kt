package com.melriro.mobile.android.welvelio.endDetectors

import android.content.Context

import com.melriro.mobile.android.welvelio.Status

/**
 * Interface to all child TripEndDetectors
 */
interface TripEndDetectionInterface {
    /**
     * Start listening to a specific behaviour
     * @param context the context
     */
    fun start(context: Context): Status

    /**
     * Stop listening to a specific behaviour
     * @param context the context
     */
    fun stop(context: Context)
}
