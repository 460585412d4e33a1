/*
 * Decides whether a failed request may be retried, and waits before allowing it. A retry needs
 * attempt below maxAttempts and a socket error, socket timeout or NetworkUnavailableException as
 * the cause.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NetworkRetryHandler(
    private val maxAttempts: Int,
    private var delayMillis: Long,
    private val factor: Int,
) {
    suspend fun shouldRetry(
        collector: FlowCollector<ApiResult<UrlTextResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        val isRetriable =
            attempt < maxAttempts &&
                (cause is SocketException ||
                cause is SocketTimeoutException ||
                cause is NetworkUnavailableException)
        if (isRetriable) {
            // With 500 ms and factor 2, the successive retries wait 500, 1000 and then 2000 ms.
            delay(delayMillis)
            // The wait before the next retry grows by the factor each time
            delayMillis *= factor
            return true
        }
        return false
    }
}
