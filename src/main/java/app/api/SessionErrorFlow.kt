/*
 * Emits an ApiResult.Failure for a failed authenticated request, first telling the token provider
 * the session has ended when the cause is an invalid-token, other-device or expired-session error.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SessionErrorFlow(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        cause: Throwable
    ) {
        if (cause is InvalidTokenException ||
            cause is UsedByAnotherDeviceException ||
            cause is ExpiredSessionException) {

            // The session callback runs on the main dispatcher, and execution returns to the
            // caller's context afterwards, so the failure below is emitted for every cause.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }

        collector.emit(ApiResult.Failure(cause))
    }
}
