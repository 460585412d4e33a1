/*
 * Adapts the API's claim-list Flow into a Flow of Result values, with ClaimListMapper converting
 * each successful payload into ClaimItem objects.
 */
package app.insurance2

import app.api.ApiService
import app.model.ClaimItem
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.ClaimListMapper

class AllClaimsUseCase(
    private val repository: ApiService,
    private val dataMapper: ClaimListMapper
) {

    suspend fun getAllClaims(params: Unit): Flow<Result<List<ClaimItem>>> {
        // Empty responses become failures carrying IllegalDataStateException rather than empty
        // lists, so collectors must handle that failure case.
        return repository.getAllClaims().map { response ->
            when (response) {
                is ApiResult.Success -> Result.success(dataMapper.map(response.data))
                is ApiResult.Failure -> Result.failure(response.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
    }
}
