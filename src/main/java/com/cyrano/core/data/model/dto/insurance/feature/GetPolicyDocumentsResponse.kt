/*
 * Models a serialized response whose list of policy documents decodes as empty when its key is
 * absent.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetPolicyDocumentsResponse(
    val documents: List<PolicyDocument> = emptyList()
) : HttpBaseResponse()
