/*
 * Acts as the retry predicate for a flow of update-payment results. For socket, timeout and
 * network-unavailable errors it pauses and returns true while attempt is under maxAttempts;
 * otherwise it returns false. The delay lives in a shared AtomicReference, so it keeps growing
 * across calls.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NetworkRetryPredicate3(
    private val maxAttempts: Int,
    private val delayRef: AtomicReference<Long?>,
    private val factor: Int,
) : suspend (FlowCollector<ApiResult<UpdatePaymentResponse>>, Throwable, Long) -> Boolean {
    override suspend operator fun invoke(
        collector: FlowCollector<ApiResult<UpdatePaymentResponse>>,
        error: Throwable,
        attempt: Long,
    ): Boolean {
        // Retries only network errors, with a delay that grows by the factor after each attempt
        if (attempt < maxAttempts && (error is SocketException || error is SocketTimeoutException || error is NetworkUnavailableException)) {
            // delayRef must hold a value before the first retry, or !! throws. Starting at 500
            // with factor 2, the waits run 500, 1000, 2000.
            delay(delayRef.get()!!)
            delayRef.set(delayRef.get()!! * factor)
            return true
        }
        return false
    }
}
