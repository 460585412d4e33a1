/*
 * Chooses whether a failed HttpBaseResponse flow is retried: only socket, timeout and
 * network-unavailable errors qualify, and each retry sleeps for the shared delay and then scales
 * it.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Retries connectivity failures up to [maxAttempts], multiplying the shared delay by [factor] after each wait. */
class NetworkRetryPredicate(
    private val maxAttempts: Int,
    private val delayMillis: AtomicReference<Long?>,
    private val factor: Int,
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable, Long) -> Boolean {

    override suspend fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        if (attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
            // A null in the reference throws here, so the caller must seed it before the first
            // retry.
            delay(delayMillis.get()!!)
            delayMillis.set(delayMillis.get()!! * factor)
            return true
        }
        // Returning false stops retrying and lets the error pass on through the flow.
        return false
    }
}
