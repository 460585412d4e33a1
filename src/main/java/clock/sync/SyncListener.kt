package clock.sync

/**
 * The sync listener interface to handle callbacks during a sync.
 */
interface SyncListener {
  /**
   * On host query.
   *
   * @param host the host receiving an Ntp query.
   */
  fun onHostQueried(host: String)

  /**
   * On host failed.
   *
   * @param host the host receiving an Ntp query.
   * @param throwable the failure.
   */
  fun onHostFailed(host: String, throwable: Throwable)

  /**
   * On sync result with a successful result.
   *
   * @param ticksDelta     the ticks delta of the sync response.
   * @param responseTimeMs the response time of the sync response.
   */
  fun onSyncResult(ticksDelta: Long, responseTimeMs: Long)
}
