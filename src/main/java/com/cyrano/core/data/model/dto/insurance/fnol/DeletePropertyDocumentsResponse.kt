package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * Response DTO for deleting property documents
 */
@Serializable
data class DeletePropertyDocumentsResponse(
    val success: Boolean = false
) : HttpBaseResponse()
