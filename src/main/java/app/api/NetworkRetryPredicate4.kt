/*
 * Decides whether a failed flow should be retried, suspending before it says yes. Only socket
 * errors, socket timeouts and NetworkUnavailableException are retried, and only while the attempt
 * count is below maxAttempts. The wait comes from a shared LongRef and is multiplied by factor
 * after each retry, so the backoff carries over between calls.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import app.result2.ApiResult
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class NetworkRetryPredicate4(
        private val maxAttempts: Int,
        private val delayMillis: Ref.LongRef,
        private val factor: Int
    ) {

        suspend operator fun invoke(
            collector: FlowCollector<ApiResult<UpdatePaymentResponse>>,
        cause: Throwable,
        attempts: Long
    ) : Boolean {
            // With maxAttempts 3, attempts 0, 1 and 2 may retry and attempt 3 stops, giving at
            // most three retries.
            if (attempts >= maxAttempts) {
                return false
            }

            return when (cause) {
                is SocketException -> {
                    delay(delayMillis.element)
                    // With a 500 ms start and factor 2, the waits are 500, 1000, then 2000 ms.
                    delayMillis.element *= factor
                    true
                }

                is SocketTimeoutException -> {
                    delay(delayMillis.element)
                    delayMillis.element *= factor
                    true
                }

                is NetworkUnavailableException -> {
                    delay(delayMillis.element)
                    delayMillis.element *= factor
                    true
                }

                else -> {
                    // Any other cause is not retried.
                    false
                }
            }
        }

}
