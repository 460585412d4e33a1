/*
 * Turns a failure from the request flow into an emitted result. For the three session-related
 * exceptions it first calls the token provider's session-expired hook on the main dispatcher.
 * Every cause, whatever its type, is then emitted as ApiResult.Failure.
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

class ErrorHandlingLambda(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<HttpBaseResponse>>, cause: Throwable) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The hook runs on Dispatchers.Main, and the emit afterwards resumes on the
                // caller's context.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired()
                }
            }
        }
        collector.emit(ApiResult.Failure(cause))
    }
}
