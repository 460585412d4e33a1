package clock.sync

/**
 * Storage for the last sync response.
 */
interface SyncResponseCache {
  /**
   * Elapsed ticks at the last sync response.
   */
  var syncedTicks: Long

  /**
   * Response time of the last sync response.
   */
  var responseTimeMs: Long

  /**
   * Time of the last sync response.
   */

  var syncTimeMs: Long

  /**
   * Clears all the current cache values.
   */
  fun clear()
}
