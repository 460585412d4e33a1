/*
 * Retry predicate for an insurance-login flow. It returns true, after sleeping, while attemptCount
 * is below maxAttempts and the error is a socket, socket-timeout or network-unavailable failure.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import app.result2.ApiResult
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RetryPredicate3(
    private val maxAttempts: Int,
    private val delay: Ref.LongRef,
    private val factor: Int,
) {
    suspend operator fun FlowCollector<ApiResult<InsuranceLoginResponse>>.invoke(
        error: Throwable,
        attemptCount: Long
    ): Boolean {
        return if (attemptCount < maxAttempts && (
                    error is SocketException ||
                            error is SocketTimeoutException ||
                            error is NetworkUnavailableException
                    )
        ) {
            // The delay lives in a shared LongRef, so each retry grows it for the next one. For
            // example, 500 ms with factor 2 waits 500, then 1000, then 2000.
            delay(delay.element)
            delay.element *= factor.toLong()
            true
        } else {
            false
        }
    }
}
