/*
 * Decides whether a leaderboards flow retries after an error, using exponential backoff. Socket
 * errors, timeouts and missing network are retried while the attempt stays below maxAttempts. Each
 * retry waits for the shared delay and then multiplies it by factor.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetUserLeaderboardsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class NetworkRetryPolicy9(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetUserLeaderboardsResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // With maxAttempts 3, attempts 0, 1 and 2 may retry and attempt 3 stops.
        if (attempt >= maxAttempts) return false

        val shouldRetry =
            cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException

        if (shouldRetry) {
            delay(delayMillis.element)
            // For example, a delay of 1000 with factor 2 gives waits of 1000, 2000 and 4000,
            // because the LongRef keeps the growth between calls.
            delayMillis.element *= factor
            return shouldRetry
        }
        return false
    }

}
