package com.melriro.mobile.android.welvelio

import app.permissions.TelemetryRecord
import java.util.Locale

/**
 * Record holding a few numbers, written with one decimal and separated by commas, e.g. "36.0".
 */
class ShortDoubleArrayRecord(
    private val values: DoubleArray,
    override val recordType: Int,
    override val timestamp: Long
) : TelemetryRecord {

    override val payload: String
        get() = values.joinToString(",") { String.format(Locale.US, "%.1f", it) }

    override fun toString(): String = "$recordType,$timestamp,$payload"
}
