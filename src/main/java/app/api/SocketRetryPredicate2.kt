/*
 * Decides whether a failed call is retried. Only socket errors and missing connectivity are
 * retried, up to maxAttempt times. Each retry first waits the current timeout.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private suspend fun socketRetryPredicate2(
    maxAttempt: Int,
    socketTimeoutMillis: Ref.LongRef,
    socketTimeoutIncrement: Int,
    th: Throwable,
    retries: Long
): Boolean {
    if (retries >= maxAttempt) {
        return false
    }

    return when (th) {
        is SocketException,
        is SocketTimeoutException,
        is NetworkUnavailableException -> {

            delay(socketTimeoutMillis.element)
            // The timeout grows each time it is used: with 1000 and an increment of 2, the waits
            // are 1000, 2000, then 4000 ms.
            socketTimeoutMillis.element *= socketTimeoutIncrement
            true
        }

        else -> false
    }
}
