/*
 * Serializable request body that identifies a claim only by its integer ID.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

@Serializable
data class SubmitClaimRequest(
    val claimId: Int
)
