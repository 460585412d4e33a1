package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import java.net.SocketException
import java.net.SocketTimeoutException

/**
 * Handles retry logic with exponential backoff for recoverable network-related errors.
 *
 * Retries the request flow only for specific exceptions such as:
 * - [SocketException]
 * - [SocketTimeoutException]
 * - [NetworkUnavailableException]
 *
 * Delay between retries is multiplied by [factor] after each retry,
 * and retrying stops once [elapsed] reaches [maxElapsed].
 *
 * @param collector The flow collector of the retried flow (not used).
 * @param cause The exception that caused the failure.
 * @param elapsed Counter compared against [maxElapsed].
 * @return Boolean true if retrying, false otherwise.
 */
internal class RetryPolicy(
    private val maxElapsed: Int,
    private val delayMillis: Ref.LongRef,
    private val factor: Int
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<InsuranceInfoLinksResponse>>,
        cause: Throwable,
        elapsed: Long
    ): Boolean {
        // With maxElapsed 3 and elapsed counted from 0, up to three retries happen, for elapsed 0,
        // 1 and 2.
        if (
            elapsed < maxElapsed && (
                    cause is SocketException ||
                            cause is SocketTimeoutException ||
                            cause is NetworkUnavailableException
                    )
        ) {
            // The wait comes before the growth, so the first retry uses the starting delay: 500
            // with factor 2 gives waits of 500, 1000 and 2000.
            delay(delayMillis.element)
            // The grown delay is kept in the shared LongRef and carries over to later calls.
            delayMillis.element *= factor
            return true
        }
        return false
    }
}
