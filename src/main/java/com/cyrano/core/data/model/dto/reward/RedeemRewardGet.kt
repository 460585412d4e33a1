/*
 * Serializable record carrying a reward's id, the days left and a security answer.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
data class RedeemRewardGet(
    val id: Int,
    val daysLeft: Int,
    val securityAnswer: String
)
