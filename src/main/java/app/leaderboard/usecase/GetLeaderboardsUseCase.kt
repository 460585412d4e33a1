/*
 * Adapts the user leaderboards stream from the API into a stream of Result values.
 * LeaderboardsFlow hands collection to the upstream flow through LeaderboardsCollector. The
 * collector converts each ApiResult into one Result and emits it at once, so the element count and
 * order match the upstream.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.dto.leaderboard.GetUserLeaderboardsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult

class GetLeaderboardsUseCase(
    private val repository: ApiService,
) {

    suspend operator fun invoke(params: Unit): Flow<Result<GetUserLeaderboardsResponse>> {
        return LeaderboardsFlow(flow = repository.getUserLeaderboards())
    }

    private class LeaderboardsFlow(
        private val flow: Flow<ApiResult<GetUserLeaderboardsResponse>>,
    ) : Flow<Result<GetUserLeaderboardsResponse>> {
        override suspend fun collect(collector: FlowCollector<Result<GetUserLeaderboardsResponse>>) {
            flow.collect(LeaderboardsCollector(collector))
        }

        private class LeaderboardsCollector(
            private val collector: FlowCollector<Result<GetUserLeaderboardsResponse>>,
        ) : FlowCollector<ApiResult<GetUserLeaderboardsResponse>> {
            override suspend fun emit(value: ApiResult<GetUserLeaderboardsResponse>) {
                // Success passes the response through unchanged, and Failure keeps its original
                // exception. Empty carries no data, so it is reported as a failure with
                // IllegalDataStateException instead of a success.
                val result = when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                collector.emit(result)
            }
        }
    }
}
