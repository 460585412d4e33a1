/*
 * Decides whether a failed claim-details flow should retry, allowing it only for socket, timeout
 * or offline errors while attempt is below maxAttempts. Before returning true it suspends for the
 * current delay.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsuranceClaimDetailsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class RetryOnNetworkError5(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {

    suspend operator fun invoke(
        emit: FlowCollector<ApiResult<GetInsuranceClaimDetailsResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        // With maxAttempts 3, attempt values 0 to 2 can retry and 3 stops.
        if (attempt >= maxAttempts || cause !is SocketException &&
            cause !is SocketTimeoutException &&
            cause !is NetworkUnavailableException
        ) {
            return false
        }

        // Wait, then grow the delay for the next attempt
        delay(delayMillis.element)
        // The delay lives in a shared LongRef, so growth persists across calls: starting at 500
        // with factor 2, successive waits are 500, 1000, 2000.
        delayMillis.element *= factor

        return true
    }
}
