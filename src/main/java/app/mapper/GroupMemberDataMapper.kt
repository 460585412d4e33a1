/*
 * Copies id, avatar URL, name and owner flag from leaderboard member data into a GroupMember DTO;
 * GroupMemberMapper does the reverse.
 */
package app.mapper

import com.cyrano.core.data.model.dto.leaderboard.GroupMember
import com.cyrano.sense.data.model.leaderboard.GroupLeaderboardMemberData

class GroupMemberDataMapper {
    fun map(mapFrom: GroupLeaderboardMemberData) = GroupMember(
        id = mapFrom.id,
        avatarUrl = mapFrom.avatarUrl,
        name = mapFrom.name,
        isOwner = mapFrom.isOwner
    )
}
