/*
 * Shows one reward rule by clearing this frame, inflating the layout that matches the rule's
 * runtime type and binding the rule to it. Unlike RewardDetailContentView, a null rule is not
 * skipped. It clears the frame and leaves it empty.
 */
package com.cyrano.sense.rewards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.MonthlyChallengeItemBinding
import app.databinding.RuleCashbackItemBinding
import app.databinding.RuleLeaderboardItemBinding
import app.databinding.RuleStarbucksItemBinding as RuleProgressStatsItemBinding
import app.model.ChallengeItem
import app.model.LeaderboardRule
import app.model.ProgressStatsItem
import app.model.RewardRule
import app.model.RewardRuleCashbackItem

class RewardDetailRuleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setItem(item: RewardRule?) {
        // Clearing happens before the type check. A null rule, or any subtype without a branch,
        // leaves the frame empty rather than keeping the old layout.
        removeAllViews()
        when (item) {
            is ProgressStatsItem -> {
                // Each layout attaches to this frame as it is inflated. The setter name on each
                // binding differs per layout.
                val binding = RuleProgressStatsItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.setModel(item)
            }
            is ChallengeItem -> {
                val binding = MonthlyChallengeItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.setChallenge(item)
            }
            is LeaderboardRule -> {
                val binding = RuleLeaderboardItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.setViewData(item)
            }
            is RewardRuleCashbackItem -> {
                val binding = RuleCashbackItemBinding.inflate(LayoutInflater.from(context), this, true)
                binding.setViewModel(item)
            }
        }
    }

}
