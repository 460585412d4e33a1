/*
 * Base class for detectors driven by a BroadcastReceiver. `registerReceiver` creates one receiver
 * and registers it on the application context with the subclass's `intentFilter`. That receiver
 * forwards each broadcast whose action matches one of the filter's actions to
 * `onBroadcastReceived`. `unregisterReceiver` removes it and clears the field, so registration can
 * happen again.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.CallSuper
import app.logging2.Logs

/**
 * Base class for a distracted driving detector that is based on a BroadcastReceiver.
 * @param recordType Type of distracted driving record that the class produces.
 */
abstract class AbstractDdrReceiverDetector(recordType: Int) : DdrDetector(recordType) {
    companion object {
        private val LOG_TAG = AbstractDdrReceiverDetector::class.java.simpleName
    }

    private var broadcastReceiver: BroadcastReceiver? = null

    abstract val intentFilter: IntentFilter

    abstract fun onBroadcastReceived(context: Context, action: String, intent: Intent)

    @CallSuper
    fun registerReceiver(context: Context): Boolean {
        // Only one receiver may be registered at a time. A second call logs an error and returns
        // false without registering.
        return if (broadcastReceiver != null) {
            Logs.error(LOG_TAG, "${this::class.java.simpleName} broadcast receiver already registered")
            false
        } else {
            broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // The filter's actions are checked again here, and the matching action is
                        // passed on to the subclass.
                        intentFilter.actionsIterator().forEach { action ->
                            if (intent.action == action) {
                                onBroadcastReceived(context, action, intent)
                            }
                        }
                    }
                }

            Logs.debug(LOG_TAG, "Register ${this::class.java.simpleName} broadcast receiver")
            context.applicationContext.registerReceiver(broadcastReceiver, intentFilter)
            true
        }
    }

    @CallSuper
    fun unregisterReceiver(context: Context): Boolean {
        // This is a no-op when nothing is registered, and the method returns true in either case.
        broadcastReceiver?.let {
            Logs.debug(LOG_TAG, "Unregister ${this::class.java.simpleName} broadcast receiver")
            context.applicationContext.unregisterReceiver(it)
            broadcastReceiver = null
        }
        return true
    }
}
