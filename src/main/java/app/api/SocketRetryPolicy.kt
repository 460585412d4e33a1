/*
 * Decides whether to retry a failed request: only while attempt is below maxRetries and only for
 * socket, timeout or no-network errors. Before returning true it waits the current delay held in
 * the shared LongRef.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetGroupColorsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SocketRetryPolicy(
    private val maxRetries: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetGroupColorsResponse>>,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        if (attempt < maxRetries) {
            return if ((throwable is SocketException || throwable is SocketTimeoutException || throwable is NetworkUnavailableException)) {
                delay(delayMillis.element)
                // Each retry multiplies the delay, so a delay of 500 with factor 2 gives waits of
                // 500, 1000 and 2000.
                delayMillis.element *= factor
                true
            } else false
        }
        return false
    }
}
