/*
 * Turns the API service's group-colors stream into a stream of Kotlin Result values, so callers
 * handle one success-or-failure type instead of ApiResult.
 */
package app.leaderboard.usecase

import com.cyrano.core.data.model.dto.leaderboard.GetGroupColorsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import app.api.ApiService
import app.result2.ApiResult

class GetGroupColorsUseCase(private val repository: ApiService) {
    suspend operator fun invoke(unit: Unit): Flow<Result<GetGroupColorsResponse>> {
        // Each upstream ApiResult yields exactly one Result, in order, and Empty becomes a failure
        // carrying IllegalDataStateException.
        return repository.getGroupColors().transform { value ->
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
