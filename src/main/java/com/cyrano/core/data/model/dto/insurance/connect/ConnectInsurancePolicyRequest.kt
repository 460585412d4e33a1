/*
 * Serializable request body that carries the policy identifier, as a string, for connecting.
 */
package com.cyrano.core.data.model.dto.insurance.connect

import kotlinx.serialization.Serializable

@Serializable
class ConnectInsurancePolicyRequest(
    val policyId: String
)
