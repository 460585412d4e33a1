/*
 * Lists the sensor data kinds that can be collected, each with a sampling rate that companion
 * functions set on five constants before returning them.
 */
package com.melriro.mobile.android.welvelio

import kotlin.jvm.JvmStatic

enum class TelemetryEvent {
    GPS,
    SPEED,
    ACCELEROMETER,
    GYROSCOPE,
    GRAVITY,
    USER_ACCELERATION,
    MAGNETOMETER;

    /**
     * Lives on the shared enum constant, so each factory call overwrites the rate that every
     * holder of that constant sees.
     */
    var samplingRate = SamplingRate.ONE_HZ
        private set

    companion object {
        @JvmStatic fun ACCELEROMETER(samplingRate : SamplingRate) =
                ACCELEROMETER.also { it.samplingRate = samplingRate }

        @JvmStatic fun GRAVITY(samplingRate : SamplingRate) =
                GRAVITY.also { it.samplingRate = samplingRate }

        @JvmStatic fun GYROSCOPE(samplingRate : SamplingRate) =
                GYROSCOPE.also { it.samplingRate = samplingRate }

        @JvmStatic fun MAGNETOMETER(samplingRate : SamplingRate) =
                MAGNETOMETER.also { it.samplingRate = samplingRate }

        @JvmStatic fun USER_ACCELERATION(samplingRate : SamplingRate) =
                USER_ACCELERATION.also { it.samplingRate = samplingRate }
    }
}
