/*
 * Deserializable response body that carries a list of home property insurance policies.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * If the homePolicies key is missing, it decodes to an empty list instead of failing.
 */
@Serializable
data class InsuranceUserHomePoliciesResponse(
    val homePolicies: List<PropertyInsurancePolicy> = emptyList(),
) : HttpBaseResponse()
