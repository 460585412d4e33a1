/*
 * Serializable reward detail reply whose perk defaults to null when the payload omits it.
 */
package com.cyrano.core.data.model.dto.reward

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class GetRewardDetailResponse(
    val perk: RewardDetailGet? = null,
) : HttpBaseResponse()
