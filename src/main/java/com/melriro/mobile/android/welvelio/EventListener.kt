/*
 * Receives driving-manager events, with or without an integer message, and a notice that a
 * detector was updated.
 */
package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
interface EventListener {
    fun onEventDetected(event: DriveManagerEvent)

    fun onEventDetected(event: DriveManagerEvent, msg: Int)

    fun onDetectorUpdated()
}
