/*
 * Reports whether the screen is interactive. startUpdates reads PowerManager.isInteractive and
 * reports it before registering for screen-on and screen-off broadcasts. reportActiveState sends a
 * record only when the value differs from the last one reported.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import app.logging2.Logs

class ScreenStateDetector : AbstractDdrReceiverDetector(845) {

  /**
   * Starts false, so a non-interactive screen at start sends no record; only a change to true
   * does.
   */
  private var previousState = false

  private fun reportActiveState(isInteractive: Boolean) {
    Logs.debug(LOG_TAG, "Screen interactive state updated: now $isInteractive, was $previousState")
    if (isInteractive != previousState) {
      sendRecord(isInteractive)
      previousState = isInteractive
    }
  }

  override fun onBroadcastReceived(context: Context, action: String, intent: Intent) {
    // Any action other than screen-on, which here means screen-off, counts as not interactive.
    this.reportActiveState(action == Intent.ACTION_SCREEN_ON)
  }

  override val intentFilter: IntentFilter get() {
    val filter = IntentFilter(Intent.ACTION_SCREEN_ON)
    filter.addAction(Intent.ACTION_SCREEN_OFF)
    return filter
  }

  override fun startUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Starting screen state detector")
    val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    reportActiveState(manager.isInteractive)
    return super.registerReceiver(context)
  }

  override fun stopUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Stopping screen state detector")
    return super.unregisterReceiver(context)
  }

  companion object {
    private val LOG_TAG = ScreenStateDetector::class.java.simpleName
  }
}
