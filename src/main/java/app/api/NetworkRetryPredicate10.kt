/*
 * Retry predicate that backs off exponentially. It retries only socket, timeout or no-network
 * errors while count is below maxAttempts. A 500 ms start with multiplier 2 waits 500, 1000 and
 * then 2000 ms.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private class NetworkRetryPredicate10(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val multiplier: Int,
) {

    suspend operator fun invoke(cause: Throwable, count: Long): Boolean {
        if (count >= maxAttempts) return false

        if ((cause !is SocketException && cause !is SocketTimeoutException) && cause !is NetworkUnavailableException) {
            return false
        }

        // The delay lives in a shared LongRef, so the growth carries over between calls.
        delay(delayMillis.element)
        delayMillis.element *= multiplier
        return true
    }
}
