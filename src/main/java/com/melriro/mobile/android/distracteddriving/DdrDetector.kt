/*
 * Base for the distracted driving detectors: each subclass fixes a record type and a start/stop
 * pair. Subclasses report readings through sendRecord, which wraps them with that record type in a
 * DetectorValue and hands them to the single listener set by setListener. The companion holds the
 * integer codes that the detectors send as values.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import app.permissions.DsProviderPermission

abstract class DdrDetector(val recordType: Int) {

    data class DetectorValue(val recordType: Int,
                             val value: Int,
                             val event: Any? = null)

    companion object {
        const val ORIENTATION_UNSET = -2
        const val ORIENTATION_OTHER = -1
        const val ORIENTATION_FACE_UP = 0
        const val ORIENTATION_FACE_DOWN = 1
        const val ORIENTATION_LANDSCAPE_LEFT = 2
        const val ORIENTATION_LANDSCAPE_RIGHT = 3
        const val ORIENTATION_PORTRAIT = 4
        const val ORIENTATION_PORTRAIT_UPSIDE_DOWN = 5

        const val AUDIO_ROUTE_UNINITIALIZED = -2
        const val AUDIO_ROUTE_UNKNOWN = -1
        const val AUDIO_ROUTE_BUILT_IN_GENERIC = 0
        const val AUDIO_ROUTE_BUILT_IN_SPEAKERS = 1
        const val AUDIO_ROUTE_WIRED_DEVICE = 2
        const val AUDIO_ROUTE_BT_DEVICE = 3

        const val CALL_STATE_RINGING = 0
        const val CALL_STATE_CONNECTED = 1
        const val CALL_STATE_DISCONNECTED = 2

        const val GRAVITY_SAMPLE_RATE = 10
    }

    interface DetectorListener {
        fun onNewValue(value: DetectorValue)
    }

    /**
     * Null until setListener is called; until then every sendRecord call is silently dropped.
     */
    private var detectorListener: DetectorListener? = null

    /**
     * true is sent as 1 and false as 0.
     */
    fun sendRecord(value: Boolean) {
        sendRecord( if (value) 1 else 0 )
    }

    fun sendRecord(value: Int) {
        detectorListener?.onNewValue(DetectorValue(recordType, value))
    }

    fun sendRecord(event: Any, value: Int) {
        detectorListener?.onNewValue(DetectorValue(recordType, value, event))
    }

    /**
     * Default is no permissions; detectors that need one override this so the provider can collect
     * them.
     */
    open fun getRequiredPermissions(): List<DsProviderPermission> {
        return listOf()
    }

    abstract fun startUpdates(context: Context): Boolean

    abstract fun stopUpdates(context: Context): Boolean

    fun setListener(l: DetectorListener?) {
        detectorListener = l
    }
}
