/*
 * Serializable response pairing a linked auto policy with its monthly cashback earnings and their
 * total, with JSON keys mapped onto renamed properties.
 */
package com.cyrano.core.data.model.dto.insurance.feature

import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so a payload missing any key fails to deserialize.
 */
@Serializable
data class InsuranceCashbackHistoryResponse(
    @SerialName("linkedPolicy") val connectedAutoPolicy: AutoInsurancePolicy,
    @SerialName("items") val monthlyCashbackEarnings: List<MonthlyCashbackEarning>,
    @SerialName("total") val totalCashbackEarned: DollarAmount
) : HttpBaseResponse()
