/*
 * Reports whether the phone is unlocked. startUpdates reads the current keyguard state and reports
 * it, then registers for user-present and screen-off broadcasts, and each later broadcast reports
 * again. reportActiveState keeps the last lock state, so only changes are sent.
 */
package com.melriro.mobile.android.distracteddriving

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.logging2.Logs

class ScreenLockStateDetector() : AbstractDdrReceiverDetector(846) {

  /**
   * Null until the first report, so the first state after construction is always sent. stopUpdates
   * does not reset it.
   */
  private var previousState: Boolean? = null

  private fun reportActiveState(isLocked: Boolean) {
    Logs.debug(LOG_TAG, "Screen lock state updated: now $isLocked, was $previousState")
    if (isLocked != previousState) {
      // The record carries the inverse of the lock state: true means unlocked, e.g. isLocked=false
      // sends true.
      sendRecord(!isLocked)
      previousState = isLocked
    }
  }

  override fun onBroadcastReceived(context: Context, action: String, intent: Intent) {
    Logs.debug(LOG_TAG, "Screen lock broadcast received")
    if (action == Intent.ACTION_USER_PRESENT) {
      // If action includes USER_PRESENT, we know it's unlocked
      reportActiveState(false)
    } else {
      val keyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
      // The only other filtered action is screen-off, which is resolved by asking KeyguardManager
      // instead of assuming the phone is locked.
      reportActiveState(keyguardManager.isKeyguardLocked)
    }
  }

  override val intentFilter: IntentFilter get() {
    val filter = IntentFilter(Intent.ACTION_USER_PRESENT)
    filter.addAction(Intent.ACTION_SCREEN_OFF)
    return filter
  }

  override fun startUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Starting screen lock detector")
    val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    // Reporting before registering records the initial state even if no broadcast arrives.
    reportActiveState(manager.isKeyguardLocked)
    return super.registerReceiver(context)
  }

  override fun stopUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Stopping screen lock detector")
    return super.unregisterReceiver(context)
  }

  companion object {
    private val LOG_TAG = ScreenLockStateDetector::class.java.simpleName
  }
}
