/*
 * Wraps the API service's group-details stream for the given string, turning each ApiResult into a
 * Kotlin Result that callers can unwrap.
 */
package app.leaderboard.usecase

import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import app.api.ApiService
import app.result2.ApiResult

class GetGroupDetailsUseCase(private val repository: ApiService) {
    suspend operator fun invoke(params: String): Flow<Result<GetGroupDetailsResponse>> {
        // The string goes unchanged to getGroupDetails, a Failure keeps its original exception,
        // and Empty, which carries no data, is reported as IllegalDataStateException.
        return repository.getGroupDetails(params).transform { value ->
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
