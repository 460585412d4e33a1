/*
 * Decides whether a failed call should be retried. It allows only socket errors and
 * NetworkUnavailableException while attempts remain, and it suspends for a growing delay before
 * answering yes.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import kotlinx.coroutines.delay
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

internal class RetryPredicate(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {
    suspend fun retry(error: Throwable, attempt: Long): Boolean {
        // With maxAttempts 3, attempts 0, 1 and 2 may retry, and attempt 3 returns false at once
        // without any delay.
        val shouldRetry = (error is SocketException ||
                error is SocketTimeoutException ||
                error is NetworkUnavailableException) && attempt < maxAttempts
        if (!shouldRetry) return false
        delay(delayMillis.element)
        // The delay lives in a shared Ref, so its growth carries across calls: starting at 500
        // with factor 2, the waits are 500, 1000 and 2000.
        delayMillis.element *= factor
        return true
    }
}
