/*
 * Serves as a retry predicate for claim-submission flows. Each call decides whether to retry and,
 * if it will, waits before returning true. The delay reference is shared mutable state, so its
 * growth carries over from one call to the next.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retries network failures, multiplying the shared delay by the factor after each wait.
class NetworkRetryPolicy2(
  private val maxAttempts: Int,
  private val delayMillis: AtomicReference<Long?>,
  private val factor: Int,
) : suspend (FlowCollector<ApiResult<SubmitClaimResponse>>, Throwable, Long) -> Boolean {
  override suspend fun invoke(
    collector: FlowCollector<ApiResult<SubmitClaimResponse>>,
    cause: Throwable,
    attempts: Long,
  ): Boolean {
    // Only these network exceptions are retried, and only while attempts is below maxAttempts.
    if (
      attempts < maxAttempts &&
      (cause is SocketException ||
        cause is SocketTimeoutException ||
        cause is NetworkUnavailableException)
    ) {
      delay(delayMillis.get()!!)
      // With a starting delay of 500 ms and a factor of 2, the waits are 500, 1000, then 2000 ms.
      delayMillis.set(delayMillis.get()!! * factor.toLong())
      return true
    }
    return false
  }
}
