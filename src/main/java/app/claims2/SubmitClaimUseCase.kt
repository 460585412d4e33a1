/*
 * Turns the ApiService stream for a claim submission into a Result flow for callers.
 */
package app.claims2

import app.api.ApiService
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import kotlinx.coroutines.flow.Flow

/**
 * Informs about the submission of a new claim
 */
class SubmitClaimUseCase(private val repository: ApiService) {
    /**
     * This only wraps the flow from repository.submitClaim, and values are converted as the
     * returned flow is collected.
     */
    suspend fun submitClaim(request: SubmitClaimRequest): Flow<Result<SubmitClaimResponse>> = SubmitClaimFlow(
        flow = repository.submitClaim(request)
    )
}
