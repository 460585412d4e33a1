/*
 * Contract for switching trip detection on and off. enable takes callbacks for trip start and end
 * times and for raw trip data, and addMonitor attaches further monitors.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context
import com.melriro.mobile.android.common.Callback
import java.util.Date

interface GtaManagerWrapper : TripController {

    fun enable(
        context: Context,
        tripStartCallback: Callback<Date>,
        tripEndCallback: Callback<Date>,
        tripDataCallback: Callback<ByteArray>
    )

    var tripStatusCallback: Callback<Status>?

    fun disable(context: Context)

    val isEnabled: Boolean

    fun addMonitor(externalMonitor: ExternalMonitor)
}
