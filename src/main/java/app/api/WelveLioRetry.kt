/*
 * Decides whether a failed flow should retry. Only socket, socket-timeout and no-network errors
 * qualify, and only while attempt is below retryCount; before agreeing, it waits, then grows the
 * shared delay.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResult<WelveLioResponse>>.WelveLioRetry(
    cause: Throwable,
    attempt: Long,
    retryCount:Int,
    delayFactor: Int,
    currentDelay: Ref.LongRef,
): Boolean {
    if (attempt >= retryCount)
        return false
    val shouldRetry =
        cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException
    if (!shouldRetry) return false
    delay(currentDelay.element)
    // The LongRef keeps the growth across calls, so 500 ms with a factor of 2 gives waits of 500,
    // 1000 and 2000.
    currentDelay.element *= delayFactor.toLong()
    return true
}
