/*
 * Decides whether a failed fetch of user notification settings should be retried. It returns false
 * once the attempt count reaches maxAttempts or when the error is not a socket, timeout or
 * network-unavailable error. Otherwise it suspends for the current backoff and returns true.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.GetUserNotificationSettingsResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Ref

class NetworkRetryPolicy6(
    private val maxAttempts: Int,
    private val backoffMillis: Ref.LongRef,
    private val backoffFactor: Int
) {
    // Retries only network failures, waiting longer after each attempt.
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<GetUserNotificationSettingsResponse>>,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        if (attempt >= maxAttempts.toLong() ||
            !(throwable is SocketException || throwable is SocketTimeoutException || throwable is NetworkUnavailableException)
        ) {
            return false
        }

        delay(backoffMillis.element)
        // The backoff is stored in the shared Ref, so it keeps growing across calls: starting at
        // 500 ms with factor 2, the waits are 500, 1000, then 2000 ms.
        backoffMillis.element = backoffMillis.element * backoffFactor.toLong()
        return true
    }
}
