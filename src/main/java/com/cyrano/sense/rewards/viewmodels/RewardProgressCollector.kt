/*
 * Collects pairs of a nullable reward progress and a header-banner flag. It first pushes the
 * reward into the view model's UI state as a success resource, then builds a detail item and a
 * rule item whose shape depends on the reward type. The detail item takes prize amounts, image
 * URLs and tier titles from fixed level numbers. The rule item sorts the reward's rules by display
 * type into a caption title and progress entries. Both items are posted together on the view
 * model's event channel, so each emission with a non-null reward yields one content event, while a
 * null reward only updates the UI state.
 */
package com.cyrano.sense.rewards.viewmodels

import android.view.View
import com.cyrano.core.data.model.dto.reward.DisplayType
import com.cyrano.core.data.model.dto.reward.RewardProgress
import com.cyrano.core.data.model.dto.reward.RewardProgressRule
import com.cyrano.core.data.model.dto.reward.RewardType
import app.glide.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.model.ChallengeItem
import app.model.LeaderboardRule
import app.model.ProgressStatsItem
import app.model.RewardDetailContent
import app.model.RewardDetailInsuranceCashbackItem
import app.model.RewardDetailItem
import app.model.RewardDetailLeaderboardItem
import app.model.RewardDetailSingleValueItem
import app.model.RewardRule
import app.model.RewardRuleCashbackItem

/**
 * The reward type and the progress-visibility flag are fixed at construction, so one collector
 * serves a single reward type, and that type chooses every branch in emit.
 */
internal class RewardProgressCollector(
    private val viewModel: RewardDetailFragmentViewModel,
    private val rewardType: RewardType,
    private val showProgressValue: Boolean
) : FlowCollector<Pair<RewardProgress?, Boolean>> {

    /**
     * Runs once per upstream pair. The UI state update happens before any content is built, and
     * nothing after it runs when the first element is null.
     */
    override suspend fun emit(value: Pair<RewardProgress?, Boolean>) {
        val reward = value.first
        val setProgressAsHeaderBanner = value.second
        // Even a null reward is wrapped in a success resource; what happens to it then depends on
        // update and the two actions, each of which is handed the view model.
        viewModel.uiStateModel.update(
            Resource.success(
                reward
            ),
            onLoading = SetLoadingStateAction(
                viewModel
            ),
            onContent = SetContentStateAction(
                viewModel
            )
        )
        reward?.let {
            // Unknown yields no detail item, and the rule item below is also null for it.
            val item: RewardDetailItem? = when (rewardType) {
                RewardType.Starbucks, RewardType.MonthlyChallenge -> {
                    // The level 0 amount gets a dollar prefix and loses any ".00" text, so "25.00"
                    // becomes "$25" while "25.50" stays "$25.50".
                    RewardDetailSingleValueItem(
                        it.backgroundUrl,
                        "$" + it.getValueForLevel(0)?.amount?.replace(".00", ""))

                }
                RewardType.Leaderboard -> {
                    // Levels 1 to 4 fill the four amount slots in order, each formatted like the
                    // single value.
                    RewardDetailLeaderboardItem(
                        "$" + it.getValueForLevel(1)?.amount?.replace(".00", ""),
                        "$" + it.getValueForLevel(2)?.amount?.replace(".00", ""),
                        "$" + it.getValueForLevel(3)?.amount?.replace(".00", ""),
                        "$" + it.getValueForLevel(4)?.amount?.replace(".00", "")
                    )
                }
                RewardType.InsuranceCashback -> {
                    // Uses levels 2 to 5, not 0 or 1, and a missing level becomes an empty image
                    // URL or tier title. The click listener calls show on the view model's
                    // navigation handler, and the banner flag from the pair is passed through
                    // unchanged.
                    RewardDetailInsuranceCashbackItem(
                        it.getValueForLevel(2)?.imageUrl.orEmpty(),
                        it.getValueForLevel(3)?.imageUrl.orEmpty(),
                        it.getValueForLevel(4)?.imageUrl.orEmpty(),
                        it.getValueForLevel(5)?.imageUrl.orEmpty(),
                        View.OnClickListener { viewModel.navigationHandler.show() },
                        setProgressAsHeaderBanner,
                        it.getValueForLevel(2)?.tierTitle.orEmpty(),
                        it.getValueForLevel(3)?.tierTitle.orEmpty(),
                        it.getValueForLevel(4)?.tierTitle.orEmpty(),
                        it.getValueForLevel(5)?.tierTitle.orEmpty()
                    )
                }
                RewardType.Unknown -> null
            }

            // The rule item is chosen by re-checking the reward type in an if chain that mirrors
            // the when above.
            val content : RewardRule? = if (rewardType == RewardType.Starbucks) {
                var title = ""
                val starbucksRules = mutableListOf<RewardProgressRule>()
                // A Caption rule sets the title, and a later caption overwrites an earlier one.
                // Bar rules are kept in their original order, and other display types are ignored.
                it.rules.forEach { rule ->
                    val displayType = rule.displayType
                    when {
                        displayType == DisplayType.Caption.toString() -> {
                            title = rule.title.orEmpty()
                        }
                        displayType == DisplayType.Bar.toString() -> {
                            starbucksRules.add(rule)
                        }
                    }
                }
                // Only the first Bar rule is shown. With progress 3 and goal 10, the percentage is
                // (3f / 10 * 100).toInt() = 30 and the text is "3/10". Once progress reaches or
                // passes the goal, e.g. 10 of 10, the text becomes "Completed!".
                if (starbucksRules.isNotEmpty()) {
                    ProgressStatsItem(
                        title,
                        starbucksRules.getOrNull(0)?.title.orEmpty(),
                        if (starbucksRules.getOrNull(0)?.goal != null) starbucksRules.getOrNull(0)?.let { firstRule -> (firstRule.progress.toFloat() / starbucksRules.getOrNull(0)!!.goal * 100).toInt() } ?: 0 else 0,
                        if (starbucksRules.getOrNull(0)?.goal!! > starbucksRules.getOrNull(0)?.progress!!) "${starbucksRules.getOrNull(0)?.progress}/${starbucksRules.getOrNull(0)?.goal}" else "Completed!",
                        it.footnotes
                    )
                } else {
                    // The list is empty here, so the rule title is always empty, with 0 percent
                    // and "Completed!".
                    ProgressStatsItem(
                        title,
                        starbucksRules.getOrNull(0)?.title.orEmpty(),
                        0,
                        "Completed!",
                        it.footnotes
                    )
                }
            } else if (rewardType == RewardType.MonthlyChallenge) {
                // Uses the same Caption and Bar filtering as the Starbucks branch, but up to two
                // Bar rules are shown.
                var title = ""
                val progressRules = mutableListOf<RewardProgressRule>()
                it.rules.forEach { rule ->
                    val displayType = rule.displayType
                    when {
                        displayType == DisplayType.Caption.toString() -> {
                            title = rule.title.orEmpty()
                        }
                        displayType == DisplayType.Bar.toString() -> {
                            progressRules.add(rule)
                        }
                    }
                }
                // Two or more Bar rules fill both slots from the first and second rule, using the
                // same percentage and fraction rules; any further Bar rules are ignored.
                if (progressRules.size >= 2) {
                    ChallengeItem(
                        title,
                        progressRules.getOrNull(0)?.title.orEmpty(),
                        if (progressRules.getOrNull(0)?.goal != null) progressRules.getOrNull(0)?.let { firstRule -> (firstRule.progress.toFloat() / progressRules.getOrNull(0)!!.goal * 100).toInt() } ?: 0 else 0,
                        if (progressRules.getOrNull(0)?.goal!! > progressRules.getOrNull(0)?.progress!!) "${progressRules.getOrNull(0)?.progress}/${progressRules.getOrNull(0)?.goal}" else "Completed!",
                        progressRules.getOrNull(1)?.title.orEmpty(),
                        if (progressRules.getOrNull(1)?.goal != null) progressRules.getOrNull(1)?.let { secondRule -> (secondRule.progress.toFloat() / progressRules.getOrNull(1)!!.goal * 100).toInt() } ?: 0 else 0,
                        if (progressRules.getOrNull(1)?.goal!! > progressRules.getOrNull(1)?.progress!!) "${progressRules.getOrNull(1)?.progress}/${progressRules.getOrNull(1)?.goal}" else "Completed!",
                        it.footnotes
                    )
                } else
                if (progressRules.size == 1) {
                    // A single Bar rule fills the first slot, and the second slot gets an empty
                    // title, 0 percent and "Completed!".
                    ChallengeItem(
                        title,
                        progressRules.getOrNull(0)?.title.orEmpty(),
                        if (progressRules.getOrNull(0)?.goal != null) progressRules.getOrNull(0)?.let { firstRule -> (firstRule.progress.toFloat() / progressRules.getOrNull(0)!!.goal * 100).toInt() } ?: 0 else 0,
                        if (progressRules.getOrNull(0)?.goal!! > progressRules.getOrNull(0)?.progress!!) "${progressRules.getOrNull(0)?.progress}/${progressRules.getOrNull(0)?.goal}" else "Completed!",
                        progressRules.getOrNull(1)?.title.orEmpty(),
                        0,
                        "Completed!",
                        it.footnotes
                    )
                } else {
                    // With no Bar rule, both slots show empty titles, 0 percent and "Completed!".
                    ChallengeItem(
                        title,
                        progressRules.getOrNull(0)?.title.orEmpty(),
                        0,
                        "Completed!",
                        progressRules.getOrNull(1)?.title.orEmpty(),
                        0,
                        "Completed!",
                        it.footnotes
                    )
                }
            } else if (rewardType == RewardType.Leaderboard) {
                var title = ""
                val progressRules = mutableListOf<RewardProgressRule>()
                // Leaderboard rules are picked by the Number display type instead of Bar, with
                // captions handled as before.
                it.rules.forEach { rule ->
                    val displayType = rule.displayType
                    when {
                        displayType == DisplayType.Caption.toString() -> {
                            title = rule.title.orEmpty()
                        }
                        displayType == DisplayType.Number.toString() -> {
                            progressRules.add(rule)
                        }
                    }
                }
                if (progressRules.isNotEmpty()) {
                    val ruleTitle = progressRules.getOrNull(0)?.title.orEmpty()
                    // A progress of 0 is shown as "--"
                    val progressValue = when (showProgressValue) {
                        // When showProgressValue is false the value is always "--" whatever the
                        // progress; otherwise a progress of 7 is shown as "7".
                        true -> if (progressRules.getOrNull(0)?.progress != 0) progressRules.getOrNull(0)?.progress.toString() else "--"
                        false -> "--"
                    }
                    LeaderboardRule(
                        title,
                        ruleTitle,
                        progressValue,
                        progressRules.getOrNull(0)?.subtitle.orEmpty(),
                        it.footnotes
                    )
                } else {
                    // Without a Number rule, the title and subtitle are empty and the value is
                    // "--".
                    LeaderboardRule(
                        title,
                        progressRules.getOrNull(0)?.title.orEmpty(),
                        "--",
                        progressRules.getOrNull(0)?.subtitle.orEmpty(),
                        it.footnotes
                    )
                }
            } else if (rewardType == RewardType.InsuranceCashback) {
                // Takes the titles of the first three rules by position, with no display-type
                // filtering; missing rules become empty strings.
                RewardRuleCashbackItem(
                    it.rules.getOrNull(0)?.title.orEmpty(),
                    it.rules.getOrNull(1)?.title.orEmpty(),
                    it.rules.getOrNull(2)?.title.orEmpty(),
                    it.footnotes
                )
            } else {
                null
            }
            // Posts one event per non-null reward carrying both items, either of which may be
            // null, together with the reward's own text and image fields.
            viewModel.eventChannel.post(
                RewardDetailContent(
                    detail = item,
                    rule = content,
                    title = it.footnotes,
                    subtitle = it.backgroundUrl,
                    footnote = it.title,
                    note = it.subtitle,
                    caption = it.logoUrl
                )
            )
        }
    }
}
