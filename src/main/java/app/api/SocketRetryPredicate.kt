/*
 * Builds a retry predicate that backs off exponentially. While the attempt number stays below
 * maxRetries, socket, timeout and network-unavailable errors wait for a delay that keeps growing
 * and then retry. Every other error, and every attempt at or above the limit, stops retrying.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun socketRetryPredicate(
    maxRetries: Int,
    millis: Long,
    factor: Int,
): suspend FlowCollector<ApiResult<HttpBaseResponse>>.(
    Throwable,
    Long,
) -> Boolean {
    // The returned lambda captures this value, so the delay keeps growing across calls and is
    // never reset for that predicate instance.
    var currentDelay = millis
    return { cause: Throwable, attempt: Long ->
        if (attempt < maxRetries) {
            when (cause) {
                is SocketException,
                is SocketTimeoutException,
                is NetworkUnavailableException,
                -> {
                    delay(currentDelay)
                    // For example, with millis = 500 and factor = 2 the waits are 500, 1000 and
                    // then 2000 ms.
                    currentDelay *= factor
                    true
                }

                else -> false
            }
        } else {
            false
        }
    }
}
