package app.rewards.model

/**
 * List item wrapper to display a subtitle with a clickable link
 */
data class SubtitleItem(
    val url: String,
    val onLinkClickListener: CopyCodeListener
)
