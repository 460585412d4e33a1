package app.model

/**
 * Monthly challenge rule with two progress bars: the challenge title; the first bar's label,
 * progress in percent and progress text; the second bar's label, progress in percent and progress
 * text; and the footer.
 */
data class ChallengeItem(
    val title: String,
    val valueText: String,
    val progress: Int,
    val targetText: String,
    val remainingText: String,
    val rewardProgress: Int,
    val rewardText: String,
    val statusText: String
) : RewardRule()
