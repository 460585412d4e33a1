/*
 * Decides whether a failed HTTP flow may be retried. Only socket errors, socket timeouts and
 * network-unavailable errors are retried, and only while attempts remain. Each retry first waits
 * for the shared backoff, then multiplies it, so the delay grows across calls that share the same
 * Ref.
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

internal class NetworkRetryPredicate9(
    private val maxAttempts: Int,
    private val backoff: Ref.LongRef,
    private val backoffFactor: Int,
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable, Long) -> Boolean {

    override suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        // With maxAttempts 3, attempts 0, 1 and 2 can retry, but attempt 3 returns false whatever
        // the cause.
        val shouldRetry = attempt < maxAttempts && (cause is SocketException ||
            cause is SocketTimeoutException ||
            cause is NetworkUnavailableException)
        if (shouldRetry) {
            delay(backoff.element)
            // With a starting backoff of 500 and a factor of 2, the waits are 500, 1000, then
            // 2000.
            backoff.element = backoff.element * backoffFactor
        }
        return shouldRetry
    }
}
