/*
 * Decides whether a failed request flow should retry. It retries only socket, timeout or
 * no-network failures below the attempt limit, and it waits a growing delay before each retry.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryDelayPredicate(
    private val maxAttempts: Int,
    private val delay: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetRewardProgressResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        val isRetryable = cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException
        // Once attempt reaches maxAttempts, no retry happens, even for a network error.
        if (attempt >= maxAttempts || !isRetryable) return false
        delay.element.let { delay(it) }
        // The delay is shared and grows in place, so a 1000 ms start with factor 2 waits 1000,
        // 2000, then 4000 ms.
        delay.element *= factor
        return true
    }
}
