/*
 * Decides whether a failed flow should retry, using the same signature as the predicate that
 * kotlinx retryWhen takes. Only socket errors, timeouts and NetworkUnavailableException are
 * retried, and only while attempt is below maxAttempts.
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

private class NetworkRetryPolicy7(
    val maxAttempts: Int,
    val delayMillis: Ref.LongRef,
    val factor: Int
) : suspend (FlowCollector<ApiResult<out HttpBaseResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<ApiResult<out HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        if (attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
            delay(delayMillis.element)
            // The delay grows after every retry: starting at 500 with a factor of 2 gives waits of
            // 500, 1000 and 2000 ms. The LongRef keeps the grown delay from one call to the next.
            delayMillis.element *= factor
            return true
        }
        return false
    }
}
