package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * Response DTO for creating a FNOL claim: the id of the new claim, used by the later claim steps.
 */
@Serializable
data class CreateFnolResponse(
    val claimId: Int,
    val result: String? = null
) : HttpBaseResponse()
