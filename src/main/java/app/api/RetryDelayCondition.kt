/*
 * Decides whether a failed group-leaderboard-members flow retries. It allows retries only while
 * attempt is below maxAttempts, and only for socket, timeout or no-network causes. Before each
 * retry it waits the current delay, then multiplies that delay by factor.
 */
package app.api

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import app.result2.ApiResult
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RetryDelayCondition(
    private val maxAttempts: Int,
    private val delayRef: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GroupLeaderboardMembersResponse>>,
        cause: Throwable,
        attempt: kotlin.Long
    ) = if (attempt >= maxAttempts) {
        false
    } else {
        when (cause) {
            is SocketException,
            is SocketTimeoutException,
            is NetworkUnavailableException -> {
                // With a starting delay of 500 and factor 2, the waits are 500, 1000 and 2000. The
                // product is written back into delayRef, so later calls see the longer delay.
                delay(delayRef.element); delayRef.element *= factor; true
            }

            else -> {
                false
            }
        }
    }
}
