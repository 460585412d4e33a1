/*
 * Passes system clock-change broadcasts to a callback: enable stores it and registers one receiver
 * for ACTION_TIME_CHANGED, and disable clears it and unregisters that same receiver.
 */
package com.melriro.mobile.android.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BroadcastTimeMonitor(private val context: Context): TimeMonitor {
    private var receiver: TimeChangeReceiver = TimeChangeReceiver()
    private var callback: Callback<Unit>? = null

    override fun disable() {
        callback = null
        // Unregistering a receiver that is not registered throws, so call this only after enable.
        context.unregisterReceiver(receiver)
    }

    override fun enable(callback: Callback<Unit>?) {
        this.callback = callback
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_CHANGED))
    }

    inner class TimeChangeReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            log.i("system time change:" + System.currentTimeMillis())
            callback?.execute(Unit)
        }
    }

}
