package com.melriro.mobile.android.distracteddriving

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.logging2.Logs

/**
 * Reports whether the phone is held at a call angle, sampling only while a call is connected.
 */
class PhoneCallAngleDetector(callStateDetector: CallStateDetector) :
  AbstractDdrGravityDetector(842, 10), CallStateDetector.CallStateChangedListener {
  private var lastReportTime: Long = 0
  private var wasCallAngle = false
  private val recent: MutableList<Boolean>

  override fun onCallStateChanged(context: Context, callState: CallStateDetector.CallState) {
    if (callState.isConnected) {
      start(context)
    } else {
      stop(context)
    }
  }

  override fun onGravityUpdate(gravityData: GravityData) {
  }

  override fun onSampledGravityUpdate(previousTimestamp: Long, gravityData: GravityData) {
    // The first sample anchors the report clock, so the first report can come one second after it.
    if (lastReportTime == 0L) {
      lastReportTime = gravityData.timestamp
    }

    // A sample counts as call angle when the phone is held upright with little tilt on the Z axis
    val isCallAngle: Boolean = with(gravityData) { y > 0.4 && z < 0.45 && z > -0.45 }
    recent.add(isCallAngle)
    while (recent.size > SAMPLE_WINDOW) {
      recent.removeFirst()
    }
    if (gravityData.timestamp >= lastReportTime + 1000) {
      val callAngleCount = recent.count { it }
      // Turning on needs more than 3 of 10 samples, turning off fewer than 3; exactly 3 keeps the
      // current state, giving hysteresis.
      if (!wasCallAngle && callAngleCount > SAMPLE_THRESHOLD) {
        Logs.debug(LOG_TAG, "Reporting Phone Call Angle detected: true")
        sendRecord(true)
        wasCallAngle = true
      } else if (wasCallAngle && callAngleCount < SAMPLE_THRESHOLD) {
        Logs.debug(LOG_TAG, "Reporting Phone Call Angle detected: false")
        sendRecord(false)
        wasCallAngle = false
      }
      // The next report time advances by a fixed step instead of being set from the current timestamp
      lastReportTime += 1000
    }
  }

  @VisibleForTesting
  fun start(context: Context): Boolean {
    return super.startUpdates(context)
  }

  /**
   * Reports success without subscribing; the real start happens in onCallStateChanged when a call
   * connects.
   */
  override fun startUpdates(context: Context): Boolean {
    // Updates are started once a call connects
    return true
  }

  @VisibleForTesting
  fun stop(context: Context): Boolean {
    return super.stopUpdates(context)
  }

  override fun stopUpdates(context: Context): Boolean {
    return stop(context)
  }

  init {
    callStateDetector.addCallStateListener(this)
    recent = mutableListOf()
  }

  companion object {
    private val LOG_TAG = PhoneCallAngleDetector::class.java.simpleName

    /** How many recent call-angle samples decide a change of the reported state */
    private const val SAMPLE_THRESHOLD = 3

    private const val SAMPLE_WINDOW = 10
  }
}
