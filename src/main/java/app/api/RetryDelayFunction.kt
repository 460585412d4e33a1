/*
 * Decides, for a cashback-donation flow, whether a failure should be retried. Network-type
 * failures below the attempt limit wait and return true; anything else returns false at once.
 */
package app.api

import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

class RetryDelayFunction(
    private val maxAttempts: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<CashbackDonationResponse>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        // Only network failures are retried, with a delay that grows by the factor each time
        return if (
            attempt < maxAttempts &&
            (cause is SocketException || cause is SocketTimeoutException || cause is NetworkUnavailableException)
        ) {
            delay(delayMillis.element)
            // The ref is shared and mutated, so with 500 ms and factor 2, successive retries wait
            // 500, 1000, then 2000 ms.
            delayMillis.element *= factor.toLong()
            true
        } else {
            false
        }
    }
}
