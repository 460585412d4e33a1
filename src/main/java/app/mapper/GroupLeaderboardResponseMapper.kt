/*
 * Converts group leaderboard data back into the response shape, the reverse of
 * GroupLeaderboardMapper, mapping the owner and members with GroupMemberDataMapper.
 */
package app.mapper

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardData

class GroupLeaderboardResponseMapper(
    private val memberMapper: GroupMemberDataMapper
) {
    fun map(mapFrom: GroupLeaderboardData): GroupLeaderboardMembersResponse {
        // Null members give an empty list, so the response always receives a list even when the
        // data holds none.
        val members = mapFrom.members?.map { memberMapper.map(it) } ?: listOf()
        return GroupLeaderboardMembersResponse(
            groupId = mapFrom.groupId,
            isOwner = mapFrom.isOwner,
            groupName = mapFrom.groupName,
            colorId = mapFrom.colorId,
            owner = memberMapper.map(mapFrom.owner),
            members = members
        )
    }
}
