/*
 * Turns a throwable from the leaderboard flow into an emitted Failure, matching the shape of a
 * Flow catch handler. For session-related exceptions it first runs the token provider's
 * onSessionExpired callback.
 */
package app.api

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.leaderboard.GetUserLeaderboardsResponse
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LeaderboardErrorHandler(
    private val authenticatedClient: AuthenticatedClient
) : suspend (FlowCollector<ApiResult<GetUserLeaderboardsResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        
        
        collector: FlowCollector<ApiResult<GetUserLeaderboardsResponse>>,
        exception: Throwable
    ) {
        when (exception) {
            is InvalidTokenException,
            is UsedByAnotherDeviceException,
            is ExpiredSessionException -> {
                // The callback runs on the Main dispatcher and is awaited before the failure is
                // emitted, so it completes first. Every other exception skips it.
                withContext(Dispatchers.Main) {
                    authenticatedClient.authTokenProvider.onSessionExpired.invoke()
                }
                collector.emit(ApiResult.Failure(exception))
            }

            else -> {
                collector.emit(ApiResult.Failure(exception))
            }
        }
    }
}
