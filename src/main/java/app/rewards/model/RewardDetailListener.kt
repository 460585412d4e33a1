package app.rewards.model

import android.view.View

/**
 * Told when the user taps a reward card; rewardItemView is the tapped card, for shared-element
 * transitions.
 */
interface RewardDetailListener {
    fun onRewardItemClick(rewardItem: RewardItem, rewardItemView: View)
}
