package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * Response DTO for fetching contractors list
 */
@Serializable
data class FetchContractorsResponse(
    val contractorList: List<ContractorDetails> = emptyList()
) : HttpBaseResponse()
