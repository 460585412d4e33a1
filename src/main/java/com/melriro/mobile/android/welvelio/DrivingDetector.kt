/*
 * Keeps a two-valued driving state and notifies registered listeners when it changes. Subclasses
 * report readings through onState, and isDriving reads the stored value. Listeners get no
 * argument, so they call isDriving to learn the new state.
 */
package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting

abstract class DrivingDetector : Detector() {
    protected val drivingListeners: MutableList<DrivingListener> = mutableListOf()

    /**
     * Starts at STATE_NOT_DRIVING, so a first onState(STATE_NOT_DRIVING) notifies nobody.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var currentState: Int = STATE_NOT_DRIVING

    companion object {
        const val STATE_NOT_DRIVING = 0
        const val STATE_DRIVING = 1
    }

    fun addDrivingListener(listener: DrivingListener) {
        drivingListeners.add(listener)
    }

    // Notifies listeners only when the state actually changes
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun onState(state: Int) {
        if (state != currentState) {
            // Stored before notifying, so isDriving inside a callback returns the new state.
            currentState = state
            drivingListeners.forEach { it.onDrivingStateChanged() }
        }
    }

    override fun isDriving(): Boolean = currentState == STATE_DRIVING
}
