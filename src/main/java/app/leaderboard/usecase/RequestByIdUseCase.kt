/*
 * Maps each ApiResult from resendVerification(id) to a Result<Unit>: only an Empty reply is a
 * success, while a payload or a failure both become Result.failure.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result2.ApiResult

class RequestByIdUseCase(private val repository: ApiService) {
    suspend fun execute(id: String): Flow<Result<Unit>> =
        repository.resendVerification(id).map {
            // Failure exceptions reach the caller inside the Result instead of being thrown from
            // the flow.
            when (it) {
                // No payload is expected here, so one counts as an invalid state.
                is ApiResult.Success -> Result.failure(IllegalDataStateException)
                is ApiResult.Failure -> Result.failure(it.exception)
                is ApiResult.Empty -> Result.success(Unit)
            }
        }
}
