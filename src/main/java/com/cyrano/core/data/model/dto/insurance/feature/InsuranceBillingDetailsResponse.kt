/*
 * Serializable response body carrying a bill overview; when the field is missing from the payload,
 * an empty default InsuranceBillOverview is used instead.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class InsuranceBillingDetailsResponse(
    val billOverview: InsuranceBillOverview = InsuranceBillOverview()
) : HttpBaseResponse()
