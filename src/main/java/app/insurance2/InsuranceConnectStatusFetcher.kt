/*
 * Turns the repository's insurance status flow into a flow of Kotlin Result values, so callers
 * need not handle ApiResult. Each emission maps to one Result, and the mapping runs only while the
 * returned flow is collected.
 */
package app.insurance2

import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult

class InsuranceConnectStatusFetcher(
    private val repository: InsuranceRepository
) {
    // The id is not passed on; the repository returns the current status.
    suspend fun observeConnectStatusById(id: String): Flow<Result<InsuranceConnectStatusResponse>> =
        repository.getInsuranceStatus().map { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> Result.success(apiResult.data)
                is ApiResult.Failure -> Result.failure(apiResult.exception)
                is ApiResult.Empty -> {
                    // Empty becomes a failure carrying IllegalDataStateException, so collectors
                    // never get a success without data.
                    Result.failure(IllegalDataStateException)
                }
            }
        }
}
