/*
 * Decides whether a failure should be retried. Only socket, timeout or network-unavailable errors
 * with attempt below maxAttempts return true, and only after suspending for delayMs.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun retryOnNetworkError6(
    cause: Throwable,
    attempt: Long,
    maxAttempts: Int,
    delayMs: Ref.LongRef,
    factor: Int,
): Boolean = when (cause) {
    is SocketException, is SocketTimeoutException, is NetworkUnavailableException -> {
        if (attempt < maxAttempts) {
            delay(delayMs.element)
            // Growing the caller's LongRef makes the backoff exponential: starting at 500 with
            // factor 2, successive retries wait 500, 1000, then 2000 ms.
            delayMs.element *= factor
            true
        } else {
            false
        }
    }

    else -> false
}
