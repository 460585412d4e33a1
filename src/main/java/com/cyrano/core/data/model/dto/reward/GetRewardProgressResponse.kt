/*
 * Holds the decoded reward progress reply with kotlinx.serialization; the JSON key "amountList"
 * fills amounts, and the class extends HttpBaseResponse.
 */
package com.cyrano.core.data.model.dto.reward

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only subtitle has a default, so it becomes null when absent; a missing key for any other
 * property makes decoding fail.
 */
@Serializable
data class GetRewardProgressResponse(
    val amount: Double,
    @SerialName("amountList")
    val amounts: List<RewardProgressAmountGet>,
    val logoUrl: String,
    val footnotes: String,
    val perkId: Int,
    val title: String,
    val subtitle: String? = null,
    val backgroundUrl: String,
    val rules: List<RewardProgressRuleGet>
): HttpBaseResponse()
