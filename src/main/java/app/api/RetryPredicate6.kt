/*
 * Decides whether a failed call should be retried, sleeping before it says yes.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun RetryPredicate6(
    attempt: Long,
    cause: Throwable,
    currentDelay: Ref.LongRef,
    delayFactor: Int,
    maxDelay: Int
): Boolean {
    if (attempt >= maxDelay) return false

    if (cause !is SocketException &&
        cause !is SocketTimeoutException &&
        cause !is NetworkUnavailableException) return false

    // With 500 and factor 2, it waits 500 ms now and leaves 1000 for the next call.
    delay(currentDelay.element)
    currentDelay.element *= delayFactor
    return true
}
