/*
 * Handles a failed update-group flow. Token and session errors (invalid token, used by another
 * device, expired session) first trigger the provider's onSessionExpired callback on the Main
 * dispatcher. Every error is then emitted as a Failure.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SessionErrorHandler2(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend fun handle(
        collector: FlowCollector<ApiResult<UpdateGroupResponse>>,
        error: Throwable
    ) {
        when (error) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired.invoke()
            }

            else -> Unit
        }
        collector.emit(ApiResult.Failure(error))
    }
}
