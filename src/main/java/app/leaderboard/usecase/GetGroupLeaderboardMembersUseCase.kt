/*
 * Exposes the group leaderboard members stream as Kotlin Result values, mapping each emitted
 * ApiResult to one Result in the same order.
 */
package app.leaderboard.usecase

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import app.api.ApiService
import app.result2.ApiResult

class GetGroupLeaderboardMembersUseCase(private val repository: ApiService) {
    suspend operator fun invoke(params: String): Flow<Result<GroupLeaderboardMembersResponse>> {
        // Nothing is filtered or caught here, so an exception thrown by the upstream flow itself
        // still reaches the collector; only emitted ApiResult values are mapped.
        return repository.getGroupLeaderboardMembers(params).transform { value ->
            emit(
                when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            )
        }
    }
}
