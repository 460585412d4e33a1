/*
 * Decides whether a group leaderboard result flow should retry after an error, in the shape of
 * retryWhen's predicate (collector, cause, attempt index).
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries network failures up to maxAttempts, growing the delay by factor after each wait.
private class RetryOnNetworkError3(private val maxAttempts: Int, private val currentDelay: Ref.LongRef, private val factor: Int) : suspend (FlowCollector<ApiResult<CreateGroupLeaderboardResponse>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(p1: FlowCollector<ApiResult<CreateGroupLeaderboardResponse>>,p2: Throwable,p3: Long): Boolean {
        val error = p2
        val attempt = p3
        return when {
            // Only socket errors and NetworkUnavailableException qualify; with maxAttempts 3,
            // attempts 0, 1 and 2 retry and 3 stops.
            attempt < maxAttempts && (error is SocketException || error is SocketTimeoutException || error is NetworkUnavailableException) -> {
                delay(currentDelay.element)
                // The delay lives in a shared Ref, so growth carries across calls: 500 with factor
                // 2 waits 500, then 1000, then 2000.
                currentDelay.element *= factor
                true
            }
            else -> false
        }
    }
}
