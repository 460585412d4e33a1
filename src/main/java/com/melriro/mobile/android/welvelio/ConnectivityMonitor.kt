/*
 * Watches wifi state-change broadcasts and, after a disconnect, reports motion to the monitor
 * callbacks once a delay has passed if wifi is still marked disconnected then. start registers a
 * receiver that ignores the initial sticky broadcast and hands every other intent to onReceive,
 * and stop unregisters it. On the first disconnect onReceive sets lastWifiState to DISCONNECTED
 * and schedules detectMotion on an IO coroutine. Any other wifi intent, or any intent received
 * while callbacks are unset, resets the state to UNKNOWN, so a reconnect within the delay stops
 * the report.
 */
package com.melriro.mobile.android.welvelio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectivityMonitor : Monitor() {
	@JvmField
	var lastWifiState: NetworkInfo.State = NetworkInfo.State.UNKNOWN

	@VisibleForTesting
	var DELAY_BEFORE_ADVERTISING: Long = 90 * 1000

	override fun getIntentFilterActions(): Array<String> = arrayOf("android.net.wifi.STATE_CHANGE")

	private fun isDisconnectionEvent(intent: Intent): Boolean {
		if (intent.action != null) {
			if (intent.action == "android.net.wifi.STATE_CHANGE") {
				val wifiNetworkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")
				// Throws if the broadcast carries no networkInfo extra.
				val currentWifiState = wifiNetworkInfo!!.state

				return (currentWifiState == NetworkInfo.State.DISCONNECTED)
			}
		}
		return false
	}

	@VisibleForTesting
	fun detectMotion() {
		if (lastWifiState == NetworkInfo.State.DISCONNECTED) {
			log.i("Connectivity Calling MoM because we woke up")
			if (mMonitorCallbacks != null) {
				mMonitorCallbacks!!.onMotionDetected(this, 2)
			}
		}
	}

	fun onReceive(intent: Intent) {
		if (mMonitorCallbacks != null && isDisconnectionEvent(intent)) {
			// A repeated disconnect while the state is already DISCONNECTED schedules no second
			// delayed check.
			if (lastWifiState != NetworkInfo.State.DISCONNECTED) {
				lastWifiState = NetworkInfo.State.DISCONNECTED
				delayedMotionDetected()
			}
		} else {
			lastWifiState = NetworkInfo.State.UNKNOWN
		}
	}

	override fun start(context: Context, timestamp: Long, params: List<Any>) {
		var filter = IntentFilter()
		for (action in getIntentFilterActions()) {
			filter.addAction(action)
		}
		// The receiver is created and registered under mLock, the same lock stop uses to
		// unregister it.
		synchronized(mLock) {
			mReceiver = object : BroadcastReceiver() {
				override fun onReceive(context: Context, intent: Intent) {
					log.i("Connectivity receiver, isSticky: $isInitialStickyBroadcast")
					if (!isInitialStickyBroadcast) {
						this@ConnectivityMonitor.onReceive(intent)
					}
				}
			}
			context.registerReceiver(mReceiver, filter)
		}
	}

	@Synchronized
	override fun stop(context: Context) {
		synchronized(mLock) {
			if (mReceiver != null) {
				context.unregisterReceiver(mReceiver)
				mReceiver = null
			}
		}
	}

	/**
	 * After the delay, detectMotion reads lastWifiState afresh and reports only if it is still
	 * DISCONNECTED at that moment.
	 */
	protected fun delayedMotionDetected() {
		CoroutineScope(Dispatchers.IO).launch {
			delay(DELAY_BEFORE_ADVERTISING)
			detectMotion()
		}
	}

	@VisibleForTesting
	fun setReceiver(receiver: BroadcastReceiver?) {
		mReceiver = receiver
	}
}
