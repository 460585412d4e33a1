/*
 * Decides whether a failed attempt is retried: only socket, timeout or offline errors qualify, and
 * only while attempt is below retryCount.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private suspend fun networkRetryLambda(
    error: Throwable,
    attempt: Long,
    retryCount: Int,
    factor: Int,
    currentDelay: Ref.LongRef,
): Boolean {
    return if (attempt < retryCount &&
        (error is SocketException || error is SocketTimeoutException || error is NetworkUnavailableException)
    ) {
        // Each approval waits first and then scales the shared delay, so a start of 500 with
        // factor 2 waits 500, then 1000, then 2000.
        delay(currentDelay.element)
        // exponential backoff for the next attempt
        currentDelay.element *= factor
        true
    } else {
        false
    }
}
