package leaderboard4

import com.cyrano.core.data.model.dto.leaderboard.GroupMember

/**
 * One member row of the group list, which defaults to the member view type.
 */
class GroupMemberItem(
    val groupMember: GroupMember,
    override val itemViewType: ItemViewType = ItemViewType.GROUP_MEMBER_ITEM
) : ListItem
