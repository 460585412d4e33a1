/*
 * Decides whether a failed flow retries, backing off on socket, timeout and unavailable-network
 * errors. The delay sits in a shared AtomicReference that needs a non-null value before any retry.
 * Each retry multiplies that value in place, so later calls see the grown delay.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry predicate: retries network failures while the attempt count is below the limit,
 * waiting the current delay and then multiplying it by the factor.
 */
class RetryOnNetworkError(
    private val maxAttempts: Int,
    private val delayMillis: AtomicReference<Long?>,
    private val delayFactor: Int
) : suspend (FlowCollector<ApiResult<InsuranceCashbackHistoryResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<InsuranceCashbackHistoryResponse>>,
        exception: Throwable,
        retryCount: Long
    ): Boolean {
        // This check runs first, so even network errors stop retrying once retryCount reaches
        // maxAttempts.
        if (retryCount >= maxAttempts) return false
        return when (exception) {
            is SocketException, is SocketTimeoutException, is NetworkUnavailableException -> {
                delay(delayMillis.get()!!)
                // For example, a 500 ms start with factor 2 waits 500, then 1000, then 2000.
                delayMillis.set(delayMillis.get()!! * delayFactor)
                true
            }

            else -> false
        }
    }
}
