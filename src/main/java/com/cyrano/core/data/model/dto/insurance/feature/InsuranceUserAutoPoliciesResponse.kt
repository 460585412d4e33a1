/*
 * Decodes a list of auto insurance policies; a missing autoPolicies key yields an empty list
 * rather than a decoding failure.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceUserAutoPoliciesResponse(
    val autoPolicies: List<AutoInsurancePolicy> = emptyList(),
) : HttpBaseResponse()
