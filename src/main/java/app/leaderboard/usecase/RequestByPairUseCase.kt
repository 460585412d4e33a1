/*
 * Maps each ApiResult from resetPassword to a Result<Unit>: only an Empty reply succeeds, and a
 * payload or a failure both become Result.failure.
 */
package app.leaderboard.usecase

import app.api.ApiService
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result2.ApiResult

class RequestByPairUseCase(private val repository: ApiService) {
    /**
     * The pair is passed on unchanged, and ApiService decides what each element means.
     */
    suspend fun execute(requestData: Pair<String, String>): Flow<Result<Unit>> =
        repository.resetPassword(requestData).map {
            when (it) {
                // No payload is expected here, so one counts as an invalid state.
                is ApiResult.Success -> Result.failure(IllegalDataStateException)
                is ApiResult.Failure -> Result.failure(it.exception)
                is ApiResult.Empty -> Result.success(Unit)
            }
        }
}
