package app.rewards.model

import androidx.annotation.ColorInt
import com.cyrano.core.data.model.dto.reward.RewardType

/**
 * List item wrapper to display a reward in a recyclerview list
 */
data class RewardItem(
        val rewardId: Int,
        val partnerId: Int,
        val rewardType: RewardType,
        val name: String,
        val description: String,
        val backgroundImageUrl: String?,
        @ColorInt val backgroundColor: Int,
        val onRewardItemClickListener: RewardDetailListener,
        val logoUrl: String
)
