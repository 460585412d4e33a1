/*
 * Serializable reply with a message and success flag, the same fields as
 * ForwardClaimEmailResponse.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class SubmitClaimResponse(
    val message: String,
    val success: Boolean,
)  : HttpBaseResponse()
