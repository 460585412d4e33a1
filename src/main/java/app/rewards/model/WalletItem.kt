package app.rewards.model

import androidx.annotation.ColorInt
import app.model.EarnedRewardType
import app.model.RewardStatus
import org.joda.time.DateTime

/**
 * List item wrapper to display wallet item in the recyclerview list
 */

data class WalletItem(
    val onWalletItemClickListener: WalletFlowController,
    val rewardId: Int,
    val trackingId: Int,
    val name: String,
    val value: String,
    val backgroundImageUrl: String,
    @ColorInt val color: Int,
    val earnedDate: DateTime,
    val statusDate: DateTime,
    val rewardStatusId: RewardStatus,
    val rewardTypeId: EarnedRewardType
)
