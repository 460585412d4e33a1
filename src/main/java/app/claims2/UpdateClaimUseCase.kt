/*
 * Turns the ApiService response stream for a claim update into a Result flow for callers.
 */
package app.claims2

import app.api.ApiService
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.Flow

/**
 * Informs about the update of an existing claim
 */
class UpdateClaimUseCase(private val repository: ApiService) {
    /**
     * The request goes to repository.addIncidentDescription, and this only wraps the returned
     * flow, so values are converted as it is collected.
     */
    suspend fun updateClaim(request: UpdateFNOLClaimRequest): Flow<Result<UpdateFNOLClaimResponse>> = UpdateClaimFlow(
        flow = repository.addIncidentDescription(request)
    )
}
