/*
 * Maps the two group-list row kinds to the integer codes 1 and 2.
 */
package leaderboard4

enum class ItemViewType(val value: Int) {
    TOP_SECTION(0x01),
    GROUP_MEMBER_ITEM(0x02),
}
