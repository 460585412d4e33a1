/*
 * Decides whether a failed attempt is retried: socket, timeout and network-unavailable errors
 * retry while attempt is below maxAttempts, waiting the shared delay each time before multiplying
 * it.
 */
package app.api

import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class NetworkRetryPredicate12(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun invoke(cause: Throwable, attempt: Long): Boolean {
        if (attempt >= maxAttempts) return false

        val shouldRetry = when (cause) {
            is SocketException,
            is SocketTimeoutException,
            is com.cyrano.core.data.model.exception.NetworkUnavailableException -> true

            else -> false
        }

        return if (shouldRetry) {
            delay(delayMillis.element)
            // For example, 500 ms with factor 2 waits 500, then 1000, then 2000 ms.
            delayMillis.element = delayMillis.element * factor
            true
        } else {
            false
        }
    }
}
