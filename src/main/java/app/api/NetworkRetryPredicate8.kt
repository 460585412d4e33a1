/*
 * Decides whether a failed fetch-contractors flow is retried, taking a collector, the cause and
 * the attempt number. Only socket, timeout or network-unavailable causes are retried, and only
 * while attempt is below maxAttempts. The backoff lives in a shared Ref, so its growth carries
 * over between calls.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class NetworkRetryPredicate8(
    private val maxAttempts: Int,
    private val backoff: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<FetchContractorsResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        return if (
            attempt < maxAttempts &&
            (
                cause is SocketException ||
                    cause is SocketTimeoutException ||
                    cause is NetworkUnavailableException
            )
        ) {
            // With backoff 500 and factor 2, successive retries wait 500, 1000, then 2000 ms.
            delay(backoff.element)
            backoff.element *= factor.toLong()
            true
        } else false
    }
}
