package clock.sync

/**
 * The interface declaring the clock features.
 */
interface Clock {
  /**
   * The current millis since posix epoch.
   */
  fun getPosixTimeMs(): Long

  /**
   * The current time elapsed ticks.
   */
  fun getElapsedTicks(): Long
}
