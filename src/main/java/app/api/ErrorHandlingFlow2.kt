/*
 * Reports a failed leaderboard-members request as a Failure on the collector. When the cause is an
 * invalid-token, other-device or expired-session exception, it first calls the token provider's
 * session-expired hook on the main dispatcher.
 */
package app.api

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result2.ApiResult

class ErrorHandlingFlow2(
    private val authenticatedClient: AuthenticatedClient
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<GroupLeaderboardMembersResponse>>, cause: Throwable) {
        if (cause is InvalidTokenException || cause is UsedByAnotherDeviceException || cause is ExpiredSessionException) {
            // The hook finishes before the emit, so the session is marked expired before
            // downstream sees the failure.
            withContext(Dispatchers.Main) {
                authenticatedClient.authTokenProvider.onSessionExpired()
            }
        }
        collector.emit(ApiResult.Failure(cause))
    }
}
