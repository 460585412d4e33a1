/*
 * Contract for a source that is started and stopped with a Context and reports TelemetryRecord
 * updates to a listener.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import app.permissions.TelemetryRecord

interface DdrProvider {

    interface ProviderListener {
        fun dataUpdated(recordable: TelemetryRecord)
    }

    fun start(context: Context)
    fun stop(context: Context)

    fun setProviderListener(listener: ProviderListener)
}
