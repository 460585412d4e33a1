/*
 * Decides whether a failed call should be retried: only socket errors, socket timeouts or
 * NetworkUnavailableException qualify, and only while attempt is below maxAttempts, so maxAttempts
 * 3 allows retries after attempts 0, 1 and 2.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay

class RetryOnNetworkFailure(
    private val maxAttempts: Int,
    initialDelayMillis: Long,
    private val factor: Int,
) {
    /**
     * Kept in the instance and changed on each retry, so a grown wait carries over into later
     * calls on the same object.
     */
    private var delayMillis = initialDelayMillis

    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean {
        return if (attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
            delay(delayMillis)
            // The wait grows by the factor after each retry.
            delayMillis *= factor
            true
        } else {
            false
        }
    }
}
