package com.melriro.mobile.android.welvelio

import app.clock.SystemTimeSource
import java.util.Locale

class StateChangedRecordProvider : BaseProvider() {

    /**
     * Creates a StringRecord describing a state change
     *
     * @param oldState, the previous state
     * @param newState, the new state
     * @return a StringRecord
     */
    private fun stateChangedInfo(oldState: DriveManager.State,newState:DriveManager.State): StringRecord {
        // Locale.ROOT keeps the upper-casing stable across device locales, e.g. "IDLE:DRIVING".
        val state =String.format("%s:%s",oldState.toString().uppercase(Locale.ROOT), newState.toString().uppercase(Locale.ROOT))
        val timestamp = SystemTimeSource.instance.currentTimeMillis()
        // 10855 identifies state-change records.
        return StringRecord(10855, state, timestamp)
    }

    fun onStateChanged(oldState:DriveManager.State?,newState:DriveManager.State?){
        val listener = mListener
        // Dropped silently when there is no listener or either state is null.
        if (listener != null && oldState != null && newState != null) {
            listener.dataUpdated( stateChangedInfo( oldState,newState))
        }
    }
}
