/*
 * Serializable response with the claim id, reference code and result text, all non-null with no
 * defaults, extending HttpBaseResponse.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpdateFNOLClaimResponse(
    val claimId: Int,
    val claimReferenceCode: String,
    val result: String
) : HttpBaseResponse()
