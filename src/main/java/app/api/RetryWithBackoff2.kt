/*
 * Decides whether a failed claims request should be retried. Only socket errors, socket timeouts
 * and NetworkUnavailableException qualify, and only while attempt is below maxAttempts.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetAllClaimsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class RetryWithBackoff2(private val maxAttempts: Int, private val delayMillis: Ref.LongRef, private val factor: Int) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<GetAllClaimsResponse>>, cause: Throwable, attempt: Long): Boolean {
        return if (attempt < maxAttempts && (cause is SocketException || (cause is SocketTimeoutException || cause is NetworkUnavailableException)) ) {
            delay(delayMillis.element)
            // The shared delay grows geometrically across calls. For example, starting at 500 with
            // factor 2, the waits are 500, 1000 and then 2000 ms.
            delayMillis.element *= factor.toLong()
            true
        } else false
    }
}
