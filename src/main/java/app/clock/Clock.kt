/*
 * Declares two time readings: wall-clock milliseconds and elapsed realtime.
 */
package app.clock

interface Clock {
    fun currentTimeMillis(): Long
    fun elapsedRealtime(): Long
}
