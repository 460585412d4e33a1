/*
 * Decides whether a failed flow should be retried, waiting with exponential backoff before
 * answering yes.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class NetworkRetryPredicate6(
    val maxAttempts: Int,
    val retryDelay: Ref.LongRef,
    val factor: Int
) {
    // Retries only network failures, multiplying the shared delay by factor after each wait
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<PhoneNumberVerificationResponse>>,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        // Retries only while attempt is below maxAttempts and the cause is a socket, timeout or
        // offline error; with maxAttempts 3, attempts 0, 1 and 2 are retried and attempt 3 is not.
        if (attempt < maxAttempts && (
                    throwable is SocketException ||
                            throwable is SocketTimeoutException ||
                            throwable is NetworkUnavailableException)
        ) {
            delay(retryDelay.element)
            // The LongRef is shared state, so growth carries over between calls: starting at 500
            // with factor 2 the waits are 500, 1000, then 2000.
            retryDelay.element = factor * retryDelay.element
            return true
        }
        return false
    }
}
