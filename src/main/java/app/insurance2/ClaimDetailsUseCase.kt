/*
 * Fetches the details of one claim as a Flow of Result values, with InsuranceClaimDetailsMapper
 * turning each successful payload into ClaimDetails and any failure or empty response into a
 * failed Result.
 */
package app.insurance2

import app.api.ApiService
import app.model.ClaimDetails
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.InsuranceClaimDetailsMapper

class ClaimDetailsUseCase(
    private val repository: ApiService,
    private val mapper: InsuranceClaimDetailsMapper
) {
    suspend fun getClaimDetails(claimId: String): Flow<Result<ClaimDetails>> {
        // The claimId is forwarded unchanged, an Empty response yields IllegalDataStateException,
        // and a Failure keeps the API's own exception.
        return repository.getInsuranceClaimDetails(claimId = claimId).map { response ->
            when (response) {
                is ApiResult.Success -> Result.success(mapper.map(response.data))
                is ApiResult.Failure -> Result.failure(response.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
    }
}
