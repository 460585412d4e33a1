/*
 * Retry predicate for the insurance-connect status flow. It allows a retry only for socket,
 * timeout or no-network errors while attempt is below maxRetries, and it waits before each retry.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RetryBackoffPredicate(
    private val maxRetries: Int,
    private val backoff: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun invoke(
        emit: FlowCollector<ApiResult<InsuranceConnectStatusResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        if (attempt >= maxRetries || cause !is SocketException && cause !is SocketTimeoutException && cause !is NetworkUnavailableException) {
            return false
        }
        delay(backoff.element)
        // backoff is a Ref, so the delay grows from call to call. For example, a start of 500 with
        // factor 2 waits 500, then 1000, then 2000.
        backoff.element *= factor
        return true
    }
}
