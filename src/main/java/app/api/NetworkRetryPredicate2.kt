/*
 * Decides whether a Flow of insurance-policy results should be retried after a failure, with the
 * collector, cause and attempt signature that Flow.retryWhen expects. The wait happens inside the
 * predicate itself. The current delay lives in an AtomicReference that the caller supplies.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsurancePoliciesResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries network failures only, multiplying the shared delay by factor after each wait.
class NetworkRetryPredicate2(
    private val maxAttempts: Int,
    private val delayMillis: AtomicReference<Long?>,
    private val factor: Int,
) : suspend (FlowCollector<ApiResult<GetInsurancePoliciesResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<GetInsurancePoliciesResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // With maxAttempts 3, attempts 0, 1 and 2 may retry and attempt 3 stops.
        if (attempt >= maxAttempts) return false

        return when (cause) {
            is SocketException, is SocketTimeoutException, is NetworkUnavailableException -> {
                delay(delayMillis.get()!!)
                // Growth is geometric: 500 ms with factor 2 gives waits of 500, 1000 and 2000 ms.
                // The reference must be non-null here, and it is never reset.
                delayMillis.set(delayMillis.get()!! * factor)
                true
            }

            else -> false
        }
    }
}
