/*
 * Handles the error of a profile request flow: called with the flow's collector and the thrown
 * error, it emits every error downstream as ApiResult.Failure instead of rethrowing it.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class AuthErrorCollector(private val actionProvider: AuthenticatedClient) :
    suspend (FlowCollector<ApiResult<GetUserProfileResponse>>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<ApiResult<GetUserProfileResponse>>, exception: Throwable) {
        // Errors that end the session notify the app on the main thread before the failure is emitted
        when (exception) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The callback comes from the client's token provider, and withContext suspends
                // until it returns, so the failure is emitted only after it has run.
                withContext(Dispatchers.Main) { actionProvider.authTokenProvider.onSessionExpired.invoke() }
            }
        }
        collector.emit(ApiResult.Failure(exception))
    }
}
