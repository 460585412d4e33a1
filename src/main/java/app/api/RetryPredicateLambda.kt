/*
 * Decides whether a failed request flow is retried, waiting before it answers yes. A retry is
 * allowed only while attempt is below maxAttempts and the cause is a socket error, a socket
 * timeout or NetworkUnavailableException. The wait is read from a shared LongRef that grows on
 * each retry.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryPredicateLambda(
    private val maxAttempts: Int,
    private val backoff: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {

        // Only network failures are retried, with an exponentially growing delay
        return if (attempt < maxAttempts && (cause is SocketException
                    || cause is SocketTimeoutException
                    || cause is NetworkUnavailableException)
        ) {
            delay(backoff.element)
            // With a backoff of 500 and a factor of 2, the waits are 500, 1000 and then 2000 ms,
            // and nothing here resets the value.
            backoff.element *= factor.toLong()
            true
        } else {
            false
        }
    }
}
