package com.melriro.mobile.android.welvelio

import app.permissions.TelemetryRecord

/**
 * Record whose payload is a ready-made text, written as it is into the trip file.
 */
class StringRecord(
    override val recordType: Int,
    override val payload: String,
    override val timestamp: Long
) : TelemetryRecord {

    override fun toString(): String = "$recordType,$timestamp,$payload"
}
