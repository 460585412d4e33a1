package com.melriro.mobile.android.welvelio

import android.content.Context
import app.clock.SystemTimeSource

/**
 * Closes a recording with one record that names the device and the time the recording started:
 * payload "<uuid>,<start timestamp>", stamped with the stop time.
 */
class StopProvider(private val uuid: String, private val startTimestamp: Long) : BaseProvider() {

    override fun start(context: Context) {
        super.start(context)
    }

    override fun stop() {
        // Sent before stopping, while the recorder still listens.
        mListener?.dataUpdated(
            StringRecord(RECORD_TYPE, "$uuid,$startTimestamp", SystemTimeSource.instance.currentTimeMillis())
        )
        super.stop()
    }

    companion object {
        private const val RECORD_TYPE = 10853
    }
}
