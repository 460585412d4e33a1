/*
 * Turns a failed request into a Failure result. When the error is an invalid-token, other-device
 * or expired-session exception, it first tells the token provider that the session has expired.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SessionErrorHandler11(
    private val authClient: AuthenticatedClient,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult<HttpBaseResponse>>,
        error: Throwable,
    ) {
        if (error is InvalidTokenException ||
            error is UsedByAnotherDeviceException ||
            error is ExpiredSessionException
        ) {
            // The expiry callback runs on Dispatchers.Main and finishes before the failure is
            // emitted, so the session signal always comes before the emission.
            withContext(Dispatchers.Main) {
                authClient.authTokenProvider.onSessionExpired()
            }
        }
        collector.emit(ApiResult.Failure(error))
    }
}
