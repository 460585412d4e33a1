/*
 * Serializable update body: the claim id is required, while description and quantityDamaged are
 * optional and default to null.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFNOLClaimRequest(
    val claimId: Int,
    val description: String? = null,
    val quantityDamaged: String? = null
)
