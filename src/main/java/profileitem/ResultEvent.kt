package profileitem

/**
 * One row of a profile list: its title, subtitle and detail text, whether its action icon shows
 * (null counts as hidden), and the listener told when the row is tapped.
 */
data class ResultEvent(
    val title: String,
    val subtitle: String,
    val detail: String,
    val isActionVisible: Boolean?,
    val clickListener: ClickListener
) {
    interface ClickListener {
        fun onItemClick(item: ResultEvent)
    }
}
