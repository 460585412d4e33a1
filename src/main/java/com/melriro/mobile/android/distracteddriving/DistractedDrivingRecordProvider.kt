/*
 * Bridges the distracted driving detectors to the external record callback. enable starts every
 * detector with a shared listener, which stamps each DetectorValue with the current time and
 * forwards it as an ExternalRecord while the provider is enabled. disable stops them all, and add
 * also disables, so enable must be called again after a callback is set. The detector list is
 * built lazily on first use, and one CallStateDetector is shared with the two detectors that take
 * it.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import app.clock.SystemTimeSource
import app.logging2.Logs
import app.permissions.DsProviderPermission
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.common
import com.melriro.mobile.android.welvelio.ExternalRecord
import com.melriro.mobile.android.welvelio.ExternalRecordCallback
import com.melriro.mobile.android.welvelio.ExternalRecordProvider
import raldalor.ProviderRegistry

class DistractedDrivingRecordProvider(private val context: Context) : ExternalRecordProvider {

    @Deprecated(
        "Assumes context was previously added to dependency injection Common",
        ReplaceWith("DistractedDrivingRecordProvider(context)")
    )
    constructor() :
            this( Container.common.inject<Context>() )

    companion object {
        private val LOG_TAG = DistractedDrivingRecordProvider::class.java.simpleName
    }

    private enum class State {
        ENABLED,
        DISABLED
    }

    private var state: State = State.DISABLED

    private var callback: ExternalRecordCallback? = null

    private val detectorListener = object : DdrDetector.DetectorListener {
        override fun onNewValue(value: DdrDetector.DetectorValue) {
            // Only the record type, a timestamp and the value as a string are forwarded; the event
            // object appears only in this log line.
            Logs.info(LOG_TAG, "Distracted event ${value.recordType}: ${value.value} (${value.event})")
            if (state == State.DISABLED) {
                Logs.error(LOG_TAG, "Distracted event received while disabled, ignored")
                return
            }

            callback?.provide(
                ExternalRecord(
                    value.recordType,
                    SystemTimeSource.instance.currentTimeMillis(),
                    value.value.toString()
                )
            )
        }
    }

    override fun add(callback: ExternalRecordCallback) {
        // Setting a callback stops all detectors, which also creates the detector list on first
        // use.
        disable()
        this.callback = callback
    }

    override fun removeCallback() {
        this.callback = null
    }

    override fun disable() {
        state = State.DISABLED
        for (detector: DdrDetector in detectors) {
            detector.stopUpdates(context)
        }
    }

    override fun enable() {
        // Set before the detectors start so that values sent during startUpdates, such as the
        // initial call state, are forwarded and not dropped as arriving while disabled.
        state = State.ENABLED

        //
        // Initialize the provider registry before starting the detectors.
        //
        ProviderRegistry.initialize(context)

        //
        // Wire up all detectors and invoke startUpdates.  The detectors determine what
        // permissions they require; a detector whose permissions are not granted
        // refuses to enable.
        //
        for (detector: DdrDetector in detectors) {
            detector.setListener(detectorListener)
            // The Boolean result is ignored, so a detector that refuses to start does not stop the
            // others.
            detector.startUpdates(context)
        }
    }

    fun getRequiredPermissions(): List<DsProviderPermission> {
        // A set drops duplicates, as judged by DsProviderPermission's equals and hashCode, so a
        // permission needed by several detectors is listed once. The order of the result is not
        // defined.
        val permissionsSet: MutableSet<DsProviderPermission> = HashSet()
        for (detector: DdrDetector in detectors) {
            permissionsSet.addAll(detector.getRequiredPermissions())
        }
        return permissionsSet.toList()
    }

    override fun onTripStarted(timestamp: Long) {
        // No action required
    }

    private val detectors: List<DdrDetector> by lazy {
        //
        // Register all detectors that will produce distracted driving records.
        //
        // The detectors invoke sendRecord with their associated record type and
        // the integer value of any detected status.
        //
        val callStateDetector = CallStateDetector()
        mutableListOf<DdrDetector>(
            callStateDetector,
            PhoneCallAngleDetector(callStateDetector),
            AudioRouteChangeDetector(callStateDetector),
            ScreenStateDetector(),
            ScreenLockStateDetector(),
            DeviceOrientationDetector(),
            InstabilityDetector()
        )
    }
}
