package app.model

/**
 * Progress rule of a reward: a title, the label of the progress bar, the bar's progress in percent,
 * the progress as text (such as "3/5" or "Completed!") and the footer.
 */
data class ProgressStatsItem(
    val title: String,
    val subtitle: String,
    val progress: Int,
    val value: String,
    val footer: String
) : RewardRule()
