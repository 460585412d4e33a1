/*
 * Turns a failed group-colours request into a failure result. Session-related exceptions first
 * make the token provider handle an expired session. Every cause, whether session-related or not,
 * is then emitted downstream as a failure.
 */
package app.api

import com.cyrano.core.data.model.dto.leaderboard.GetGroupColorsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import app.result2.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ErrorRecoveryFlow(
    private val authenticatedClient: AuthenticatedClient,
) {
    suspend fun recover(collector: FlowCollector<ApiResult<GetGroupColorsResponse>>, cause: Throwable) {
        when (cause) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException,
            -> {
                // This runs on the main dispatcher and must finish before the failure is emitted,
                // so collectors see the failure only after the session-expiry handling is done.
                withContext(Dispatchers.Main) {
                    val authTokenProvider = authenticatedClient
                        .authTokenProvider
                    authTokenProvider
                        .onSessionExpired()
                }
            }
        }
        collector.emit(ApiResult.Failure(cause))
    }
}
