/*
 * Decides whether a failed call should be retried, and waits for the current backoff before saying
 * yes.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import kotlinx.coroutines.delay
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

class NetworkRetryPolicy5(
    private val maxAttempts: Int,
    private val backoff: Ref.LongRef,
    private val factor: Int,
) {

    // Retries network failures, growing the delay by the factor after each attempt.
    suspend fun shouldRetry(cause: Throwable, attempt: Long): Boolean {
        // With maxAttempts 3, attempts 0 to 2 retry and attempt 3 stops; any other exception type
        // never retries.
        val shouldRetry =
            attempt < maxAttempts &&
                    (cause is SocketException ||
                            cause is SocketTimeoutException ||
                            cause is NetworkUnavailableException)
        if(shouldRetry) {
            delay(backoff.element)
            // The growth is stored in the LongRef passed in, so it carries over across calls:
            // starting at 500 with factor 2, the waits are 500, 1000, then 2000.
            backoff.element *= factor
            return true
        } else {
            return false
        }
    }
}
