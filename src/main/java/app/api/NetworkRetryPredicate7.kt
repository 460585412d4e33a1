/*
 * Retries a failed flow only for socket, timeout or network-unavailable errors while attempt is
 * below maxAttempts, pausing before each retry for a delay kept in a caller-owned mutable
 * reference.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.PayInsuranceBalanceResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class NetworkRetryPredicate7(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun FlowCollector<ApiResult<PayInsuranceBalanceResponse>>.invoke(
        error: Throwable,
        attempt: Long
    ): Boolean {
        if (
            attempt >= maxAttempts
            || (error !is SocketException && error !is SocketTimeoutException && error !is NetworkUnavailableException)
        ) {
            return false
        }

        delay(delayMillis.element)
        // The grown delay is written back to the shared reference, so a 500 ms start with factor 2
        // makes successive retries wait 500, 1000, then 2000 ms.
        delayMillis.element *= factor
        return true
    }

}
