/*
 * Serializable leaderboard response with a group-creation flag and system- and user-generated
 * lists.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

/**
 * If userGenerated is omitted it stays null, not empty.
 */
@Serializable
data class GetUserLeaderboardsResponse(
    val canCreateGroup: Boolean = false,
    val systemGenerated: List<Leaderboard> = emptyList(),
    val userGenerated: List<Leaderboard>? = null
) : HttpBaseResponse()
