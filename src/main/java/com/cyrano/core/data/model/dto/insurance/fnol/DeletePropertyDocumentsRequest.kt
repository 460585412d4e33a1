package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

/**
 * Request DTO for deleting the documents of one room of a property claim
 */
@Serializable
data class DeletePropertyDocumentsRequest(
    val id: Int,
    val name: String
)
