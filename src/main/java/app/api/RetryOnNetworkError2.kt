/*
 * Decides whether a failed create-FNOL call should be retried, and suspends for a growing delay
 * before saying yes.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RetryOnNetworkError2(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<CreateFnolResponse>>,
        error: Throwable,
        attempt: Long
    ): Boolean {
        // Returns false once attempt reaches maxAttempts, or for any error other than socket,
        // timeout or no-network failures.
        if (attempt >= maxAttempts || error !is SocketException && error !is SocketTimeoutException && error !is NetworkUnavailableException) return false
        delay(delayMillis.element)
        // The shared delay grows after each wait, so a 500 ms start with factor 2 gives waits of
        // 500, 1000 and 2000 ms.
        delayMillis.element *= factor
        return true
    }
}
