/*
 * Builds a predicate in the shape retryWhen expects. It retries only SocketException,
 * SocketTimeoutException and NetworkUnavailableException, and only while retryAttempt is below
 * maxRetries, sleeping before each retry.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun networkRetryPredicate5(
  maxRetries: Int,
  currentDelay: Ref.LongRef,
  delayFactor: Int
): suspend FlowCollector<ApiResult<UpdateFNOLClaimResponse>>.(Throwable, Long) -> Boolean {
  return { exception, retryAttempt ->
    when {
      retryAttempt >= maxRetries || !(exception is SocketException || exception is SocketTimeoutException || exception is NetworkUnavailableException) -> false
      else -> {
        delay(currentDelay.element)
        // The shared LongRef keeps the grown delay between calls: 1000 ms with factor 2 gives
        // waits of 1000, 2000 and 4000.
        currentDelay.element *= delayFactor
        true
      }
    }
  }
}
