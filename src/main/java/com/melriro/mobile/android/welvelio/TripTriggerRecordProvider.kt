/*
 * Turns a trip trigger into a StringRecord of the monitor's class name and confidence, then pushes
 * it to the current listener, or drops it when none is set.
 */
package com.melriro.mobile.android.welvelio

import app.clock.SystemTimeSource

class TripTriggerRecordProvider : BaseProvider() {
    
    fun onTripTriggered(monitor: Monitor, confidence: Int?) {
        mListener?.dataUpdated(onTripTriggeredInfo(monitor, confidence))
    }
    
    private fun onTripTriggeredInfo(monitor: Monitor, confidence: Int?): StringRecord {
        // A null confidence becomes "und", so a monitor of class Foo gives "Foo:und", and
        // confidence 80 gives "Foo:80".
        val confidenceStr = confidence ?: "und"
        val payload = String.format("%s:%s", monitor.javaClass.simpleName, confidenceStr)
        return StringRecord(10856, payload, SystemTimeSource.instance.currentTimeMillis())
    }
}
