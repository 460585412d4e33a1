/*
 * The header row of the group list, carrying the owner member and an ownership flag.
 */
package leaderboard4

import com.cyrano.core.data.model.dto.leaderboard.GroupMember

class GroupHeaderItem(
    val groupOwner: GroupMember,
    val isOwner: Boolean,
    override val itemViewType: ItemViewType = ItemViewType.TOP_SECTION
) : ListItem
