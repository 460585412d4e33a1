/*
 * Turns phone call state into distracted driving records. The current state is read from
 * TelephonyManager when updates start, and later changes arrive as phone state broadcasts. Both
 * paths go through handleCallState, which compares each state with the last one seen. A record is
 * sent, and registered listeners are called, only when the state actually changes. The last state
 * is kept across stop and start, and listeners are only ever added, never removed.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import app.logging2.Logs
import app.permissions.DefaultPermissionChecker
import app.permissions.DsProviderPermission

class CallStateDetector : AbstractDdrReceiverDetector(841) {

    /**
     * Starts as DISCONNECTED, so an idle phone at the first start sends no record, while a ringing
     * or off-hook phone sends one. stopUpdates does not reset it.
     */
    private var previousCallState: CallState = CallState.DISCONNECTED

    companion object {
        private val LOG_TAG: String = CallStateDetector::class.java.simpleName
    }

    interface CallStateChangedListener {
        fun onCallStateChanged(context: Context, callState: CallState)
    }

    /**
     * Called in the order they were added, on each state change, after the record has been sent.
     */
    private val listeners: MutableList<CallStateChangedListener> = mutableListOf()

    override val intentFilter: IntentFilter get() {
        return IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
    }

    override fun getRequiredPermissions(): List<DsProviderPermission> {
        return listOf(DsProviderPermission.getPhoneState())
    }

    override fun onBroadcastReceived(context: Context, action: String, intent: Intent) {
        // A broadcast without the state extra gives null and is ignored; it does not count as a
        // disconnect.
        val callState = CallState.fromExtraState(intent)
        if (callState != null) {
            Logs.debug(LOG_TAG, "Call state broadcast received: ${callState.name}")
            handleCallState(context, callState)
        }
    }

    private fun handleCallState(context: Context, callState: CallState) {
        if (callState != previousCallState) {
            Logs.debug(LOG_TAG, "Call state changed from ${previousCallState.name} to ${callState.name}")
            // The enum itself goes along as the record's event, with its integer code as the
            // record value.
            sendRecord(callState, callState.value)
            for (listener: CallStateChangedListener in listeners) {
                listener.onCallStateChanged(context, callState)
            }
        }
        previousCallState = callState
    }

    override fun startUpdates(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Starting call state detector")

        // Without the permission the current state cannot be read (from Android 12 reading it
        // throws), so no initial state is sent and no receiver is registered.
        return if (DefaultPermissionChecker.isGranted(context, getRequiredPermissions())) {
            val telMgr: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            handleCallState(context, CallState.getCurrent(telMgr))
            // The result of registration is not passed on; true is returned once the initial state
            // has been handled.
            super.registerReceiver(context)
            true
        } else {
            val missing: List<DsProviderPermission> = DefaultPermissionChecker.getMissingPermissions(context, getRequiredPermissions())
            Logs.error(LOG_TAG, "Missing permission(s) ${missing.joinToString(",") { perm -> perm.key }}, CallStateDetector not enabled")
            false
        }
    }

    override fun stopUpdates(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Stopping call state detector")
        return super.unregisterReceiver(context)
    }

    fun addCallStateListener(listener: CallStateChangedListener) {
        listeners.add(listener)
    }

    enum class CallState(val value: Int) {
        RINGING(DdrDetector.CALL_STATE_RINGING),
        CONNECTED(DdrDetector.CALL_STATE_CONNECTED),
        DISCONNECTED(DdrDetector.CALL_STATE_DISCONNECTED);

        val isCall: Boolean get() = this != DISCONNECTED
        val isDisconnected: Boolean get() = this == DISCONNECTED
        val isConnected: Boolean get() = this == CONNECTED

        companion object {
            /**
             * Only RINGING and OFFHOOK map to calls; any other state string, such as IDLE, maps to
             * DISCONNECTED.
             */
            fun fromExtraState(intent: Intent?): CallState? {
                val stateExtra: String = intent?.extras?.getString(TelephonyManager.EXTRA_STATE)
                    ?: return null

                return when {
                    stateExtra == TelephonyManager.EXTRA_STATE_RINGING  -> RINGING
                    stateExtra == TelephonyManager.EXTRA_STATE_OFFHOOK  -> CONNECTED
                    else                                                -> DISCONNECTED
                }
            }

            /**
             * Same mapping as fromExtraState but from the polled state; any value other than
             * RINGING or OFFHOOK counts as DISCONNECTED.
             */
            fun getCurrent(telephonyManager: TelephonyManager): CallState {
                return when (telephonyManager.callState) {
                    TelephonyManager.CALL_STATE_RINGING  -> RINGING
                    TelephonyManager.CALL_STATE_OFFHOOK  -> CONNECTED
                    else                                 -> DISCONNECTED
                }
            }
        }
    }
}
