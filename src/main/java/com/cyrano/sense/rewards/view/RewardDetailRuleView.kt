package com.cyrano.sense.rewards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.MonthlyChallengeItemBinding
import app.databinding.RuleCashbackItemBinding
import app.databinding.RuleLeaderboardItemBinding
import databinding.RuleProgressStatsItemBinding
import app.model.ChallengeItem
import app.model.LeaderboardRule
import app.model.ProgressStatsItem
import app.model.RewardRule
import app.model.RewardRuleCashbackItem

class RewardDetailRuleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Unlike RewardDetailContentView, a null item still clears the view.
     */
    fun setItem(item: RewardRule?) {
        removeAllViews()
        // Any other RewardRule subtype leaves the view empty.
        when (item) {
            is ProgressStatsItem -> {
                val binding = RuleProgressStatsItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.model = item
            }
            is ChallengeItem -> {
                val binding = MonthlyChallengeItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.challenge = item
            }
            is LeaderboardRule -> {
                val binding = RuleLeaderboardItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.viewData = item
            }
            is RewardRuleCashbackItem -> {
                val binding = RuleCashbackItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.viewModel = item
            }
        }
    }

}
