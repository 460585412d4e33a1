/*
 * Decides, retryWhen-style, whether a failed flow is retried: only socket, timeout or no-network
 * errors below maxRetries attempts wait and return true.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RetryWithBackoff(
    private val maxRetries: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable,
        attempt: Long,
    ) = if (attempt < maxRetries &&
        (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)
    ) {
        delay(delayMillis.element)
        // The shared LongRef keeps growing across calls: from 500 with factor 2, waits are 500,
        // 1000, 2000.
        delayMillis.element *= factor
        true
    } else {
        false
    }
}
