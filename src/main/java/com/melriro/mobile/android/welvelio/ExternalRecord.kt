/*
 * Telemetry record whose defaults are type -1, creation time in epoch milliseconds, and an empty
 * payload.
 */
package com.melriro.mobile.android.welvelio

import app.permissions.TelemetryRecord
import java.util.Date

class ExternalRecord(
    override val recordType: Int = -1,
    override val timestamp: Long = Date().time,
    override val payload: String = ""
) : TelemetryRecord
