/*
 * Copies the same four member fields from a GroupMember DTO into leaderboard member data, the
 * reverse of GroupMemberDataMapper.
 */
package app.mapper

import com.cyrano.core.data.model.dto.leaderboard.GroupMember
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardMemberData

class GroupMemberMapper {
    fun map(mapFrom: GroupMember) = GroupLeaderboardMemberData(
        id = mapFrom.id,
        avatarUrl = mapFrom.avatarUrl,
        name = mapFrom.name,
        isOwner = mapFrom.isOwner
    )
}
