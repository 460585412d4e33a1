/*
 * Holds a message and a success flag decoded from a serialized response, and extends
 * HttpBaseResponse.
 */
package com.cyrano.core.data.model.dto.insurance.fnol

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ForwardClaimEmailResponse(
    val message: String,
    val success: Boolean
) : HttpBaseResponse()
