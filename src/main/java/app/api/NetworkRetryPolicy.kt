/*
 * Decides whether a failed user auto-policies flow should be retried, sleeping first with a delay
 * that grows geometrically. The delay lives in a shared AtomicReference, so it keeps growing
 * across calls and is never reset here.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

/**
 * Retry predicate: retries network failures up to [maxAttempts] times,
 * waiting the current delay and then multiplying it by [factor].
 */
class NetworkRetryPolicy(
    private val maxAttempts: Int,
    private val delayMillis: AtomicReference<Long?>,
    private val factor: Int
) : suspend (FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<InsuranceUserAutoPoliciesResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // The attempt count is checked before the cause, so with maxAttempts 3, attempts 0, 1 and
        // 2 may retry and attempt 3 stops.
        if (attempt >= maxAttempts) return false
        val retryable =
            cause is SocketException ||
                cause is SocketTimeoutException ||
                cause is NetworkUnavailableException
        if (!retryable) return false
        delay(delayMillis.get()!!)
        // For example, a start of 500 with factor 2 waits 500, then 1000, then 2000.
        delayMillis.set(delayMillis.get()!! * factor)
        return true
    }
}
