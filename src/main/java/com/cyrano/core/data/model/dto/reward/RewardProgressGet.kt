/*
 * Holds a decoded reward progress payload for display.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key is required; amounts reads amountList.
 */
@Serializable
data class RewardProgressGet(
    val amount: Double,
    @SerialName("amountList") val amounts: List<RewardProgressAmountGet>,
    val logoUrl: String,
    val footnotes: String,
    val perkId: Int,
    val title: String,
    val subtitle: String,
    val backgroundUrl: String,
    val rules: List<RewardProgressRuleGet>,
)
