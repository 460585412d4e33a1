/*
 * Passes the API's cashback-history Flow through as Result values, returning the response object
 * unmapped on success and a failed Result otherwise.
 */
package app.insurance2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CashbackHistoryUseCase(private val repository: ApiService) {

    suspend fun getCashbackHistory(params: Unit): Flow<Result<InsuranceCashbackHistoryResponse>> {
        // The conversion runs for each emission once the returned Flow is collected, and a Failure
        // keeps the exception the API supplied.
        return repository.getInsuranceCashbackHistory().map { response ->
            when (response) {
                // An empty response is reported as a failure
                ApiResult.Empty -> Result.failure(IllegalDataStateException)
                is ApiResult.Failure -> Result.failure(response.exception)
                is ApiResult.Success -> Result.success(response.data)
            }
        }
    }
}
