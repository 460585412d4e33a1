package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Error handler for the create-group flow: session-related failures first invoke the
 * session callback on the main thread; every failure is then emitted as an error result.
 */
class CreateGroupErrorRecovery(
    private val actionProvider: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<CreateGroupLeaderboardResponse>>, Throwable) -> Unit {
    /**
     * Handles a failure from the create-group flow; exactly one error result is emitted per
     * failure.
     */
    override suspend fun invoke(collector: FlowCollector<ApiResult<CreateGroupLeaderboardResponse>>, exception: Throwable) {
        if (exception is InvalidTokenException || exception is UsedByAnotherDeviceException || exception is ExpiredSessionException) {
            // The session callback runs on the main dispatcher and completes before the error is
            // emitted to the collector.
            withContext(Dispatchers.Main) {
                // The callback is read from the provider on every failure, so a callback replaced
                // later is the one invoked.
                actionProvider.authTokenProvider.onSessionExpired.invoke()
            }
        }
        collector.emit(ApiResult.Failure(exception))
    }
}
