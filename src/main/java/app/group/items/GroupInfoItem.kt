/*
 * Form row of the group list. It carries the leaderboard members response, the share URL, and
 * callbacks for sharing text and changing the group name. editable is a var, so it can change
 * without rebuilding the item.
 */
package app.group.items

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse

internal class GroupInfoItem(
    val groupLeaderboardMembersResponse: GroupLeaderboardMembersResponse,
    var editable: Boolean,
    val shareUrl: String,
    val onShareButtonClick: (text: String) -> Unit,
    val onGroupNameChange: (name: String) -> Unit,
    override val itemViewType: ItemViewType = ItemViewType.FORM
) : ListItem
