/*
 * Decides, as a retryWhen-style predicate for the forward-claim email flow, whether a failure is
 * retried after a pause; the delay sits in a shared reference, so its growth carries over between
 * calls.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Retries connectivity failures up to [maxAttempts], multiplying the shared delay by [factor] after each wait. */
class ForwardClaimRetryPredicate(
    private val maxAttempts: Int,
    private val delayMillis: AtomicReference<Long?>,
    private val factor: Int,
) : suspend (FlowCollector<ApiResult<ForwardClaimEmailResponse>>, Throwable, Long) -> Boolean {

    override suspend fun invoke(
        collector: FlowCollector<ApiResult<ForwardClaimEmailResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        // The attempt count starts at zero, so maxAttempts 3 allows retries at attempts 0, 1 and
        // 2.
        if (attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
            delay(delayMillis.get()!!)
            // Starting at 500 ms with factor 2, the waits run 500, 1000, 2000.
            delayMillis.set(delayMillis.get()!! * factor)
            return true
        }
        return false
    }
}
