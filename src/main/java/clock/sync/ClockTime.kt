package clock.sync

/**
 * A reading of a clock.
 *
 * @param mPosixTimeMs           Current posix time in millis.
 * @param timeSinceLastNtpSyncMs Time since the last NTP sync in millis, or null.
 */
class ClockTime(val mPosixTimeMs: Long, private val timeSinceLastNtpSyncMs: Long?) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClockTime) return false
    // Equal only when both fields match, including both sync ages being null.
    return this.mPosixTimeMs == other.mPosixTimeMs && this.timeSinceLastNtpSyncMs == other.timeSinceLastNtpSyncMs
  }

  override fun hashCode(): Int {
    // Folds the 64-bit millis into 32 bits by xoring the high and low halves.
    val posixTimeMsPart = (this.mPosixTimeMs xor (this.mPosixTimeMs ushr 32)).toInt()
    // A null sync age hashes as 0.
    val timeSinceLastNtpSyncMsPart = timeSinceLastNtpSyncMs?.hashCode() ?: 0
    return posixTimeMsPart * 31 + timeSinceLastNtpSyncMsPart
  }

  override fun toString(): String {
    return "KronosTime(posixTimeMs=$mPosixTimeMs, timeSinceLastNtpSyncMs=$timeSinceLastNtpSyncMs)"
  }
}
