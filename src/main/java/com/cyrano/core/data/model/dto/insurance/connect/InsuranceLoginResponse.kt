/*
 * Serializable login reply extending HttpBaseResponse; policies stays null when the payload leaves
 * that field out.
 */
package com.cyrano.core.data.model.dto.insurance.connect

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceLoginResponse(
    val policies: List<AutoInsurancePolicy>? = null
) : HttpBaseResponse()
