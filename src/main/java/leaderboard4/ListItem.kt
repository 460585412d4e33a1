/*
 * A common type for group-list rows, each of which reports its own view type.
 */
package leaderboard4

interface ListItem {
    val itemViewType: ItemViewType
}
