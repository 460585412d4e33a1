package com.melriro.mobile.android.distracteddriving

import android.content.Context
import app.logging2.Logs

/**
 * Flags the phone as in motion when more than COUNT_THRESHOLD of the last SAMPLE_WINDOW two-step
 * gravity deltas exceed G_THRESHOLD.
 */
class InstabilityDetector() :
  AbstractDdrGravityDetector(844, 10) {
  private var beforePrevious: GravityData? = null
  private var previousValue: GravityData? = null
  private var previousState: Boolean? = null
  private val instability = mutableListOf<Boolean>()

  override fun onGravityUpdate(gravityData: GravityData) {}

  override fun onSampledGravityUpdate(previousTimestamp: Long, gravityData: GravityData) {
    // Compare the current sample with the one received two updates earlier
    val beforePrevious = this.beforePrevious
    if (beforePrevious != null) {
      // Nothing is recorded until a third sample arrives, because the delta spans two updates
      // rather than adjacent samples.
      instability.add((gravityData - beforePrevious).magnitude > G_THRESHOLD)
      while (instability.size > SAMPLE_WINDOW) instability.removeFirst()
      // With COUNT_THRESHOLD 2, three large deltas among the last ten are needed; exactly two
      // still reads as stable.
      val latestState = instability.count { it } > COUNT_THRESHOLD
      // previousState starts null, so the first evaluated state is always sent, whether true or
      // false.
      if (latestState != previousState) {
        Logs.debug(LOG_TAG, "Phone in motion=$latestState, previous=$previousState")
        sendRecord(latestState)
        previousState = latestState
      }
    }
    // Shift the history after evaluating, so the next call compares against the sample two updates
    // back.
    this.beforePrevious = previousValue
    previousValue = gravityData
  }

  override fun startUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Start instability detector")
    return super.startUpdates(context)
  }

  override fun stopUpdates(context: Context): Boolean {
    Logs.debug(LOG_TAG, "Stop instability detector")
    return super.stopUpdates(context)
  }

  companion object {
    private val LOG_TAG = InstabilityDetector::class.java.simpleName

    // The delta between 2 samples needs to exceed this to consider it a change
    private const val G_THRESHOLD = 0.3f

    // Number of samples to keep track of
    private const val SAMPLE_WINDOW = 10

    // Number of recent samples with changes exceeding threshold to determine instability
    private const val COUNT_THRESHOLD = 2
  }
}
