/*
 * Decides whether a failed call is retried. Only socket errors, socket timeouts and lost
 * connectivity qualify, only while attempts remain, and a growing wait comes before each retry.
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

internal class RetryPredicate5(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<HttpBaseResponse>>, cause: Throwable, attempt: Long): Boolean =
        when {
            attempt < maxAttempts && (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException) -> {
                // delayMillis is a shared reference, so the growth persists across calls: starting
                // at 500 with factor 2, the waits are 500, 1000, then 2000 ms.
                delay(delayMillis.element)
                delayMillis.element *= factor
                true
            }
            else -> false
        }
}
