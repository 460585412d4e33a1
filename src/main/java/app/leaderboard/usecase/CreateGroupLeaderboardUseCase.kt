/*
 * Adapts the API's leaderboard group creation into a Flow of Kotlin Result. createGroup passes the
 * request to ApiService and runs the returned flow through the private toCreateGroupResult mapper.
 * That mapper turns each ApiResult emission into one Result, so callers only handle a value or a
 * Throwable.
 */
package app.leaderboard.usecase

import app.result2.ApiResult
import app.api.ApiService
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CreateGroupLeaderboardUseCase(private val repository : ApiService)
{
    suspend fun createGroup(request: CreateGroupRequest):
            Flow<Result<CreateGroupLeaderboardResponse>> =

        repository
            .createGroupLeaderboard(request)
            .toCreateGroupResult()


    /**
     * Empty carries no data to return, so it is reported as a failure with
     * IllegalDataStateException; Failure keeps its own exception.
     */
    private fun Flow<ApiResult<CreateGroupLeaderboardResponse>>.toCreateGroupResult()
            : Flow<Result<CreateGroupLeaderboardResponse>> =

            map { result ->
                when (result) {
                    is ApiResult.Success -> Result.success(result.data)
                    is ApiResult.Failure -> Result.failure(result.exception)
                    is ApiResult.Empty   -> Result.failure(IllegalDataStateException)
                }
            }

}
