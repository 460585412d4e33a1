/*
 * Decides whether a failed flow retries. It returns true only while attempt is below maxAttempts
 * and the cause is a socket error, a socket timeout or a missing network, and it waits before
 * returning.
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

class RetryOnNetworkError4(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<HttpBaseResponse>>, cause: Throwable, attempt: Long) =
        if (attempt < maxAttempts) {
            if (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException) {
                delay(delayMillis.element)
                // The delay is kept in a shared Ref, so its growth carries over between calls:
                // starting at 500 with factor 2, the waits are 500, 1000, 2000.
                delayMillis.element *= factor
                true
            } else {
                false
            }
        } else {
            false
        }
}
