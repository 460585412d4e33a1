package com.melriro.mobile.android.welvelio.endDetectors

/**
 * Interface to interact with [TripEndDetectionManager]
 */
interface TripEndDetectionManagerInterface {

    /**
     * Reset all the [TripEndDetector]
     */
    fun reset()

    /**
     * Start all the [TripEndDetector]
     */
    fun start()

    /**
     * Stop all the [TripEndDetector]
     */
    fun stop()
}
