/*
 * Member row of the group list; onMemberDelete receives the member together with its adapter
 * position.
 */
package app.group.items

import com.cyrano.core.data.model.dto.leaderboard.GroupMember

internal class MemberItem(
    val member: GroupMember,
    override val itemViewType: ItemViewType = ItemViewType.MEMBER,
    val onMemberDelete: (member: GroupMember, adapterPosition: Int) -> Unit
) : ListItem
