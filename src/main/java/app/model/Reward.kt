package app.model

import com.cyrano.core.data.model.dto.reward.RewardType

/**
 * Pairs a reward id and its RewardType with the text and image URLs used to show it; no field is
 * optional.
 */
data class Reward(
    val id: Int,
    val rewardType: RewardType,
    val name: String,
    val description: String,
    val backgroundImageUrl: String,
    val logoUrl: String
)
