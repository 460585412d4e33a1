/*
 * Retry rule for a flow of base responses: network errors are retried after a wait that is kept in
 * a shared AtomicReference and multiplied by delayFactor each time.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.network.HttpBaseResponse
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryPredicate2(
    private val maxRetryCount: Int,
    private val delayRef: AtomicReference<Long?>,
    private val delayFactor: Int
) : suspend (FlowCollector<ApiResult<HttpBaseResponse>>, Throwable, Long) -> Boolean {

    // Retries only network failures, multiplying the delay after each attempt
    override suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        // With maxRetryCount 3, attempts 0 to 2 may retry; attempt 3 stops for any error.
        if (attempt >= maxRetryCount ||
            throwable !is SocketException &&
            throwable !is SocketTimeoutException &&
            throwable !is NetworkUnavailableException
        ) return false

        // delayRef must be non-null; starting at 500 with factor 2, the waits are 500, 1000, 2000.
        delay(delayRef.get()!!)
        delayRef.set(delayRef.get()!! * delayFactor)
        return true
    }
}
