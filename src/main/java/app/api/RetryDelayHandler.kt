/*
 * Decides whether a failed group-details call should be retried and waits before each retry, with
 * a delay that grows by factor every time. The delay lives in the instance, so it keeps growing
 * across calls on the same handler.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryDelayHandler(
    private val maxAttempts: Int,
    private var delayMillis: Long,
    private val factor: Int,
) {

    suspend fun retry(
        collector: FlowCollector<ApiResult<GetGroupDetailsResponse>>,
        exception: Throwable,
        attempt: Long,
    ): Boolean {
        val shouldRetry = exception is SocketException ||
                exception is SocketTimeoutException ||
                exception is NetworkUnavailableException
        // With delayMillis 500 and factor 2, retries wait 500, 1000, then 2000 ms; any other
        // exception type, or an attempt reaching maxAttempts, returns false without waiting.
        return if (attempt < maxAttempts && shouldRetry) {
            delay(delayMillis)
            delayMillis *= factor
            true
        } else {
            false
        }
    }
}
