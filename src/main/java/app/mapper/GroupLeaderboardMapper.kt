/*
 * Turns a group leaderboard response into the app's leaderboard data, converting the owner and
 * every member with the injected GroupMemberMapper.
 */
package app.mapper

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardData

class GroupLeaderboardMapper(
    private val memberMapper: GroupMemberMapper
) {

    fun map(mapFrom: GroupLeaderboardMembersResponse): GroupLeaderboardData {
        // A null member list becomes an empty list rather than null.
        val members = mapFrom.members?.map { memberMapper.map(it) } ?: listOf()
        // The response's owner must be non-null, otherwise the !! below throws
        // NullPointerException.
        return GroupLeaderboardData(
            groupId = mapFrom.groupId,
            isOwner = mapFrom.isOwner,
            groupName = mapFrom.groupName,
            colorId = mapFrom.colorId,
            owner = memberMapper.map(mapFrom.owner!!),
            members = members
        )
    }
}
