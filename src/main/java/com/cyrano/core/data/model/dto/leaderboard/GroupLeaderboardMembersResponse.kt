/*
 * Serializable response describing one group: its name, color, ownership flag, owner and members.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * Defaults let payloads that omit any of these fields still decode.
 */
@Serializable
class GroupLeaderboardMembersResponse(
    val groupId: String = "",
    val isOwner: Boolean = false,
    val groupName: String = "",
    val colorId: Int = 0,
    val owner: GroupMember? = null,
    val members: List<GroupMember>? = null
) : HttpBaseResponse()
