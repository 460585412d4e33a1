/*
 * Decides whether the insurance-links flow retries, matching the retryWhen predicate shape. Only
 * socket, timeout or network-unavailable errors are retried, and only while attempt is below
 * maxAttempts.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RetryOnNetworkError7(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) : suspend (FlowCollector<ApiResult<InsuranceInfoLinksResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        
        
        collector: FlowCollector<ApiResult<InsuranceInfoLinksResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        val shouldRetry =
            attempt < maxAttempts &&
                (
                    cause is SocketException ||
                        cause is SocketTimeoutException ||
                        cause is NetworkUnavailableException
                )
        if (shouldRetry) {
            // Each retry waits the current delay and then multiplies it; for example, 500 ms with
            // factor 2 gives waits of 500, 1000 and 2000. The shared LongRef keeps this growth
            // across calls and is never reset here.
            val delayValue = delayMillis.element
            delay(delayValue)
            delayMillis.element = delayMillis.element * factor
        }
        return shouldRetry
    }
}
