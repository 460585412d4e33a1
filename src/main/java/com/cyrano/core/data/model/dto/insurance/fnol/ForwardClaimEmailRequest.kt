package com.cyrano.core.data.model.dto.insurance.fnol

import kotlinx.serialization.Serializable

/**
 * Request DTO for forwarding claim email
 */
@Serializable
data class ForwardClaimEmailRequest(
    val claimId: Int,
    val email: String
)
