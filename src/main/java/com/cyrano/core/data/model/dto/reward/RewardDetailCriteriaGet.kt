/*
 * Holds one reward criterion's description and achievement flag, serializable through
 * kotlinx.serialization.
 */
package com.cyrano.core.data.model.dto.reward

import kotlinx.serialization.Serializable

@Serializable
class RewardDetailCriteriaGet(
    val isAchieved: Boolean,
    val description: String
)
