/*
 * Deletes a group through ApiService.deleteInsuranceItem and maps each ApiResult the flow emits
 * into a Result<Unit> via the private toUnitResult extension. Callers therefore see only a success
 * or a Throwable.
 */
package app.leaderboard.usecase

import app.result2.ApiResult
import app.api.ApiService
import com.cyrano.core.data.model.exception.IllegalDataStateException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeleteGroupUseCase (private val repository: ApiService) {

    suspend fun deleteGroup(groupId: String): Flow<Result<Unit>> =
        repository.deleteInsuranceItem(groupId).toUnitResult()

    /**
     * A Failure passes its own exception through unchanged.
     */
    private fun Flow<ApiResult<HttpBaseResponse>>.toUnitResult(): Flow<Result<Unit>> =
        map { apiResult ->
            when (apiResult) {

                is ApiResult.Success ->
                    Result.failure(IllegalDataStateException)

                is ApiResult.Failure ->
                    Result.failure(apiResult.exception)

                is ApiResult.Empty ->
                    Result.success(Unit)
            }
        }

}
