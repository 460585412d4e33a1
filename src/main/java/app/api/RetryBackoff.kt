/*
 * Decides whether a failed request should be tried again, and waits before answering yes. The wait
 * is held in a mutable field that grows after every retry, so later calls on the same instance
 * keep the longer wait.
 */
package app.api

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import app.result2.ApiResult
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries network failures, multiplying the wait by the factor after each attempt
internal class RetryBackoff(
    private val maxAttempts: Int,
    private var delayMillis: Long,
    private val factor: Int
) {
    suspend fun shouldRetry(
        collector: FlowCollector<ApiResult<out HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // Only socket, timeout and network-unavailable failures qualify, and only while attempt is
        // below maxAttempts; with maxAttempts 3, attempts 0, 1 and 2 retry and attempt 3 stops.
        if (attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)) {
            delay(delayMillis)
            // The wait grows geometrically: starting at 500 ms with factor 2, the waits are 500,
            // 1000, then 2000 ms.
            delayMillis = delayMillis * factor
            return true
        } else {
            return false
        }
    }
}
