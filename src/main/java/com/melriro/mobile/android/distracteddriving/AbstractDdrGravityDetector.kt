/*
 * Base class for gravity-based detectors. It starts an IO coroutine that collects gravity sensor
 * events and wraps each one as normalized GravityData. Every event goes to `onGravityUpdate`. A
 * timestamp accumulator then throttles calls to `onSampledGravityUpdate` to one per
 * `sampleInterval`. `startUpdates` blocks its caller until the provider either supplies a flow or
 * reports that it is unavailable, and `reset` cancels the job and clears the accumulator between
 * runs.
 */
package com.melriro.mobile.android.distracteddriving

import android.content.Context
import android.hardware.SensorManager
import app.logging2.Logs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import raldalor.ProviderRegistry
import raldalor.SensorEvent

/**
 * Base class for a distracted driving detector that is based on [GravityData].
 * @param recordType Type of distracted driving record that the class produces.
 * @param sampleRate The desired sample rate of the sensor in Hertz (Hz).
 */
abstract class AbstractDdrGravityDetector(recordType: Int, private val sampleRate: Int) : DdrDetector(recordType) {
    protected companion object {
        private val LOG_TAG = AbstractDdrGravityDetector::class.java.simpleName
        const val ONE_SECOND_MILLIS: Long = 1000
    }

    var job: Job? = null

    private var previousTimestamp: Long = 0

    /**
     * Integer division in milliseconds, so 50 Hz gives 20 and 3 Hz gives 333. `sampleRate` must be
     * nonzero.
     */
    protected val sampleInterval: Long
        get() = ONE_SECOND_MILLIS / sampleRate.toLong()

    /**
     * Clearing `previousTimestamp` to 0 makes the next collection re-seed the accumulator from its
     * first event.
     */
    protected open fun reset() {
        job?.cancel()
        job = null
        previousTimestamp = 0
    }

    override fun startUpdates(context: Context): Boolean {
        reset()
        // The latch lets `startUpdates` return whether the provider started. It is released either
        // when a flow is obtained or when the provider is unavailable.
        val latch = CountDownLatch(1)
        var startSuccessful = false
        job = CoroutineScope(Dispatchers.IO).launch {
            ProviderRegistry.gravityProvider.recordAtFrequency(sampleRate)?.also { gravityUpdates ->
                startSuccessful = true
                latch.countDown()
                gravityUpdates.collect { sensorEvent: SensorEvent ->
                    GravityData(sensorEvent).apply {
                        onGravityUpdate(this)
                        // Initialize timestamp accumulator
                        if (previousTimestamp == 0L) {
                            // The seed is one interval back, so the first event reports at once.
                            // With a 20 ms interval and a first event at 1000, the accumulator
                            // becomes 980, the difference is 20, and the report uses 980 before
                            // the accumulator advances to 1000.
                            previousTimestamp = timestamp - sampleInterval
                        }
                        // If the time interval has been exceeded, then report the sampled gravity data
                        if (timestamp - previousTimestamp >= sampleInterval) {
                            onSampledGravityUpdate(previousTimestamp, this)
                            // The accumulator moves by only one interval per event. After a gap of
                            // several intervals it falls behind and catches up one report per
                            // later event.
                            previousTimestamp += sampleInterval
                        }
                    }
                }
            } ?: run {
                Logs.error(LOG_TAG, "Gravity Provider Not Available")
                latch.countDown()
            }
        }
        // The await result is ignored. If 30 seconds pass with neither branch reached,
        // `startSuccessful` is still false.
        latch.await(30, TimeUnit.SECONDS)
        return startSuccessful
    }

    protected abstract fun onGravityUpdate(gravityData: GravityData)

    protected abstract fun onSampledGravityUpdate(previousTimestamp: Long, gravityData: GravityData)

    override fun stopUpdates(context: Context): Boolean {
        reset()
        return true
    }

    class GravityData() {
        val normalized: FloatArray = FloatArray(3)

        var timestamp: Long = 0

        constructor(sensorEvent: SensorEvent) : this() {
            timestamp = sensorEvent.timeMillis
            // Sensor values are divided by standard gravity, so the components are in units of g.
            normalized[0] = sensorEvent.values[0] / SensorManager.STANDARD_GRAVITY
            normalized[1] = sensorEvent.values[1] / SensorManager.STANDARD_GRAVITY
            normalized[2] = sensorEvent.values[2] / SensorManager.STANDARD_GRAVITY
        }

        operator fun minus(other: GravityData): GravityData {
            return GravityData().also {
                // The difference has both a timestamp difference and component-wise differences.
                it.timestamp = timestamp - other.timestamp
                it.normalized[0] = normalized[0] - other.normalized[0]
                it.normalized[1] = normalized[1] - other.normalized[1]
                it.normalized[2] = normalized[2] - other.normalized[2]
            }
        }

        /**
         * Euclidean length in g. For example, (0, 0, 1) gives 1.
         */
        val magnitude: Float
            get() = Math.sqrt((x * x + y * y + z * z).toDouble()).toFloat()

        val x: Float
            get() = normalized[0]

        val y: Float
            get() = normalized[1]

        val z: Float
            get() = normalized[2]

        override fun toString(): String {
            return "GravityData(timestamp=$timestamp, x=$x, y=$y, z=$z)"
        }
    }
}
