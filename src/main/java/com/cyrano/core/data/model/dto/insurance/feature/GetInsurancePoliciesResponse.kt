/*
 * Models a serialized response holding auto and home policy lists beside inherited base response
 * fields.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * Either list defaults to empty when its key is missing from the decoded input.
 */
@Serializable
data class GetInsurancePoliciesResponse(
    val autoPolicies: List<AutoInsurancePolicy> = emptyList(),
    val homePolicies: List<PropertyInsurancePolicy> = emptyList()
) : HttpBaseResponse()
