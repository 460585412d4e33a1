package com.melriro.mobile.android.welvelio.endDetectors

import android.content.Context

import com.melriro.mobile.android.welvelio.DriveManagerEvent
import com.melriro.mobile.android.welvelio.EventListener

/**
 * This class manages all the [TripEndDetector]s that are running so they can be stopped at the same time
 * when it is sure that a trip has ended
 */
class TripEndDetectionManager(
    private val context: Context,
    private val listener: EventListener?,
    private val list: List<TripEndDetector>
): TripEndDetectionManagerInterface, TripEndDetectionCallbackListener {
    /**
     * A [TripEndDetector] has confirmed that a trip has ended so all the other detectors can be stopped
     */
    override fun onTripEnded() {
        // The event listener hears about the trip end before the detectors are stopped; when the
        // listener is null, the detectors are only stopped.
        this.listener?.onEventDetected(DriveManagerEvent.notDriving)
        // Stops every detector in the list, including the one that reported the end.
        stop()
    }

    /**
     * Reset all the detectors to the initial status
     */
    override fun reset() {
        list.forEach { it.reset() }
    }

    /**
     * Start all the [TripEndDetector]
     */
    override fun start() {
        // The same context from the constructor is used for every detector. An empty list makes
        // start, stop and reset do nothing.
        list.forEach { it.start(context) }
    }

    /**
     * Stop all the [TripEndDetector]
     */
    override fun stop() {
        list.forEach { it.stop(context) }
    }
}
