/*
 * Reports audio output route changes during calls. A CallStateDetector listener registers the
 * broadcast receiver when a call connects and unregisters it when the call disconnects. On each
 * headset, Bluetooth or car-media broadcast, the current route is worked out from the intent and
 * AudioManager, and a record is sent only when the route differs from the previous one.
 */
package com.melriro.mobile.android.distracteddriving

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import app.logging2.Logs

class AudioRouteChangeDetector(callStateDetector: CallStateDetector) : AbstractDdrReceiverDetector(843), CallStateDetector.CallStateChangedListener {
    companion object {
        private val LOG_TAG = AudioRouteChangeDetector::class.java.simpleName
    }

    /**
     * Starting at UNINITIALIZED means the first computed route always differs, so the first
     * broadcast always sends a record.
     */
    private var mPreviousAudioRoute = AudioRoute.UNINITIALIZED

    init {
        callStateDetector.addCallStateListener(this)
    }

    /**
     * Audio output routes reported by this detector.
     */
    enum class AudioRoute(val value: Int) {
        UNINITIALIZED(-2), UNKNOWN(-1), GENERIC(0), SPEAKERS(1), WIRED(2), BLUETOOTH(3);

        companion object {
            fun fromValue(value: Int?): AudioRoute? {
                // A null value, or a value matching no entry, gives null.
                return values().firstOrNull { value != null && it.value == value }
            }
        }
    }

    /**
     * The speakerphone state picks SPEAKERS, and a null manager falls back to GENERIC.
     */
    private fun getSpeakerAudioRoute(am: AudioManager?): AudioRoute {
        return if (am != null && am.isSpeakerphoneOn)
            AudioRoute.SPEAKERS
        else
            AudioRoute.GENERIC
    }

    /**
     * A new filter is built on every access. The same four actions drive both registration and
     * receiver dispatch.
     */
    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_HEADSET_PLUG).apply {
            addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
            addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            addAction("com.google.android.gms.car.media.STATUS")
        }

    @SuppressLint("InlinedApi")
    override fun onBroadcastReceived(context: Context, action: String, intent: Intent) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // When the extra is missing the state is -1, and only 1 counts as plugged in.
        val state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1)
        val pluggedIn = state == 1

        Logs.debug(LOG_TAG, "Broadcast received $action plug=$pluggedIn speakerphone=${audioManager.isSpeakerphoneOn} sco=${audioManager.isBluetoothScoOn} mute=${audioManager.isMicrophoneMute} A2DP=${audioManager.isBluetoothA2dpOn}")

        // A headset plug event gives WIRED when plugged in. Any other action gives BLUETOOTH when
        // A2DP or SCO is on. Every other case falls back to SPEAKERS or GENERIC.
        val newAudioRoute = if (action == AudioManager.ACTION_HEADSET_PLUG) {
            if (pluggedIn) AudioRoute.WIRED else getSpeakerAudioRoute(audioManager)
        } else {
            if (audioManager.run { isBluetoothA2dpOn || isBluetoothScoOn }) AudioRoute.BLUETOOTH else getSpeakerAudioRoute(audioManager)
        }

        if (newAudioRoute != mPreviousAudioRoute) {
            Logs.debug(LOG_TAG, "Audio route changed from ${mPreviousAudioRoute.name} to ${newAudioRoute.name}")
            // The enum is sent together with its numeric value, for example BLUETOOTH with 3.
            sendRecord(newAudioRoute, newAudioRoute.value)
        }

        // The stored route is updated even when it has not changed, so it always reflects the
        // latest broadcast.
        mPreviousAudioRoute = newAudioRoute
    }

    /**
     * A second CONNECTED without a DISCONNECTED in between hits the already-registered check and
     * does not register again. States other than CONNECTED and DISCONNECTED are ignored.
     */
    override fun onCallStateChanged(context: Context, callState: CallStateDetector.CallState) {
        when (callState) {
            CallStateDetector.CallState.CONNECTED -> start(context)
            CallStateDetector.CallState.DISCONNECTED -> stop(context)
            else -> {}
        }
    }

    fun start(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Starting audio route detector")
        return registerReceiver(context)
    }

    fun stop(context: Context): Boolean {
        Logs.debug(LOG_TAG, "Stopping audio route detector")
        return unregisterReceiver(context)
    }

    // The receiver is registered when a call connects, see onCallStateChanged
    override fun startUpdates(context: Context): Boolean {
        return true
    }

    /**
     * Stopping updates unregisters any receiver that an active call left registered.
     */
    override fun stopUpdates(context: Context): Boolean {
        return stop(context)
    }
}
