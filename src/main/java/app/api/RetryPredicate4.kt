/*
 * Builds a flow retry predicate that retries socket errors, timeouts and
 * NetworkUnavailableException while the attempt count is below maxAttempts, sleeping before each
 * approved retry.
 */
package app.api

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserHomePoliciesResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Retries network failures, waiting before each retry and multiplying the wait by [factor].
private inline fun RetryPredicate4(
    maxAttempts: Int,
    delayMillis: Ref.LongRef,
    factor: Int
): FlowRetryPredicate<InsuranceUserHomePoliciesResponse> =
    { cause: Throwable, attempt: Long ->
        attempt < maxAttempts && (cause is SocketException
            || cause is SocketTimeoutException
            || cause is NetworkUnavailableException).also { shouldRetry: Boolean ->
            if (shouldRetry) {
                delay(delayMillis.element)
                // The shared LongRef carries the grown delay into later attempts, so with 500 ms
                // and factor 2 the waits run 500, 1000 and then 2000 ms.
                delayMillis.element *= factor
            }
        }
    }
