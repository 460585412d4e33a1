/*
 * Reports a request failure to a flow collector. For invalid-token, used-by-another-device and
 * expired-session failures, it first calls the session-expired callback, then emits the failure.
 */
package app.api

import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class SessionErrorHandler13(
    private val authenticatedClient: AuthenticatedClient
) {

    suspend fun handle(
        collector: FlowCollector<ApiResult<out HttpBaseResponse>>,
        cause: Throwable
    ) {
        when (cause) {
            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> {
                // The callback runs on the Main dispatcher, and this call suspends until the
                // callback returns, so the failure is emitted only afterwards.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
                }
            }
        }
        // Every cause reaches the collector as a Failure, including the session-related ones
        // handled above.
        collector.emit(ApiResult.Failure(cause))
    }
}
