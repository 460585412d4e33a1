package clock.sync

/**
 * The interface declaring all public clock features.
 */
interface SyncedClock : Clock {

  fun sync()
  fun shutdown()
  /**
   * Posix time always comes from getTime(), so implementers only supply getTime().
   */
  override fun getPosixTimeMs(): Long = getTime().mPosixTimeMs
  fun getTime(): ClockTime

}
