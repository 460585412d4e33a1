/*
 * Serializable donation reply that adds the resulting reward to the HttpBaseResponse fields.
 */
package com.cyrano.core.data.model.dto.reward

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CashbackDonationResponse(
    val reward: RedeemRewardGet,
) : HttpBaseResponse()
