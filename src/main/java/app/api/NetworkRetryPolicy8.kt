/*
 * Decides whether a failed request should be retried, suspending before each retry for a delay
 * held in a mutable cell that callers share.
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

class NetworkRetryPolicy8(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        error: Throwable,
        attempt: Long,
    ): Boolean {
        if (attempt < maxAttempts &&
            (error is SocketException || error is SocketTimeoutException || error is NetworkUnavailableException)
        ) {
            delay(delayMillis.element)
            // Grows the delay for the next retry; for example, 500 ms with factor 2 becomes 1000,
            // then 2000. Because the cell is shared, the caller sees the new value.
            delayMillis.element *= factor
            return true
        }
        return false
    }
}
