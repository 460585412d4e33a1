/*
 * Maps the repository's connect-status flow to Result values. Success data passes through, Failure
 * keeps its exception, and Empty becomes a failure.
 */
package app.insurance2

import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult

class InsuranceConnectStatusLoader(
    private val repository: InsuranceRepository
) {

    /**
     * The Unit argument carries no data, so every call reads the same repository connect-status
     * source.
     */
    suspend fun observeConnectStatus(unit: Unit): Flow<Result<InsuranceConnectStatusResponse>> =
        repository.getInsuranceConnectStatus().map { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> Result.success(apiResult.data)
                is ApiResult.Failure -> Result.failure(apiResult.exception)
                is ApiResult.Empty -> {
                    // Treating Empty as a failure means a success always holds a response body.
                    Result.failure(IllegalDataStateException)
                }
            }
        }
}
