/*
 * Picks one target URL out of the repository's insurance info links, by the requested link type,
 * and emits it as a Result on each emission.
 */
package app.insurance2

import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoUrlType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult

class InsuranceInfoUrlFetcher(
    private val repository: InsuranceRepository
) {

    /**
     * Any non-Success result, Failure included, becomes a failure with a new
     * IllegalStateException, so the original exception is not forwarded.
     */
    suspend fun getInfoUrl(type: InsuranceInfoUrlType): Flow<Result<String>> = repository.getInsuranceInfoLinks().map { result ->
        when (result) {
            is ApiResult.Success -> when (type) {
                // Both links arrive in one response, and type only selects which targetUrl is
                // emitted; for example, GET_QUOTE yields getAQuoteLink.targetUrl.
                InsuranceInfoUrlType.GET_QUOTE -> Result.success(result.data.getAQuoteLink.targetUrl)
                InsuranceInfoUrlType.FORGOT_PASSWORD -> Result.success(result.data.forgotPasswordLink.targetUrl)
            }

            else -> Result.failure(IllegalStateException())
        }
    }
}
