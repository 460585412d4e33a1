/*
 * Serializable status reply built on HttpBaseResponse. Every field has a default, so a reply
 * without these keys decodes as unlinked, with no policy.
 */
package com.cyrano.core.data.model.dto.insurance.connect

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class InsuranceConnectStatusResponse(
    val linked: Boolean = false,
    val policyId: Int? = null,
    val policy: AutoInsurancePolicy? = null
) : HttpBaseResponse()
