package app.config2

import com.cyrano.core.data.model.dto.reward.RewardType

/**
 * A reward event handed to the rewards screen: the reward's id and type, with its partner and name
 * when they are known.
 */
data class RewardItem(
    val rewardId: Int,
    val partnerId: Int?,
    val name: String?,
    val rewardType: RewardType
)
