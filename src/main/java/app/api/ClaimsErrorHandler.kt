/*
 * Converts a failure from a claims status flow into an ApiResult.Failure emitted to the given
 * collector. For invalid-token, used-by-another-device and expired-session errors, it first runs
 * the auth token provider's session-expired callback on the main dispatcher.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ClaimsErrorHandler(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend fun handle(
        collector: FlowCollector<ApiResult<InsuranceConnectStatusResponse>>,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
                }
            }

            else -> {
                // No-op
            }
        }
        // Runs for every cause, so the collector gets the failure only after any session callback
        // has returned.
        collector.emit(ApiResult.Failure(cause))
    }
}
