/*
 * Handles an exception raised while running a request flow. Session-related exceptions first
 * notify the token provider that the session expired. Every exception, handled or not, is then
 * emitted downstream as a Failure instead of being rethrown.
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

class SessionErrorHandler9(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ApiResult<HttpBaseResponse>>, ex: Throwable) {
        when (ex) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // Only these three exception types call onSessionExpired. It runs on
                // Dispatchers.Main, and this function waits for it to finish before emitting.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired()
                }
            }
        }
        flowCollector.emit(ApiResult.Failure(ex))
    }
}
