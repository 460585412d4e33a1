/*
 * Wraps updateGroup so that callers get a Flow of Result<UpdateGroupResponse>: Success passes its
 * data through, Failure passes its exception, and an Empty reply becomes
 * IllegalDataStateException.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupRequest
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result2.ApiResult

class UpdateGroupUseCase(private val repository: ApiService) {
    /**
     * The request pair goes to updateGroup unchanged, and each ApiResult it emits becomes exactly
     * one Result.
     */
    suspend fun execute(requestData: Pair<String, UpdateGroupRequest>): Flow<Result<UpdateGroupResponse>> =
        repository.updateGroup(requestData).map {
            when (it) {
                is ApiResult.Success -> Result.success(it.data)
                is ApiResult.Failure -> Result.failure(it.exception)
                // A response is required, so an empty result counts as an invalid state.
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
