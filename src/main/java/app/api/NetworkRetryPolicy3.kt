/*
 * Decides whether to retry after a failed policy-documents request. It retries only on socket,
 * timeout or network-unavailable errors while the attempt count is below maxAttempts. Before
 * returning true it waits the current delay, then multiplies that delay in the shared reference.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.GetPolicyDocumentsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import app.result2.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class NetworkRetryPolicy3(
    private val maxAttempts: Int,
    private val currentDelay: Ref.LongRef,
    private val factor: Int,
) {
    suspend fun invoke(
        collector: FlowCollector<ApiResult<GetPolicyDocumentsResponse>>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        if (attempt >= maxAttempts || cause !is SocketException &&
            cause !is SocketTimeoutException && cause !is NetworkUnavailableException
        ) {
            return false
        }
        // With a current delay of 500 and a factor of 2, successive retries wait 500, 1000 and
        // 2000, because the product is stored back.
        delay(currentDelay.element)
        currentDelay.element *= factor
        return true
    }
}
