/*
 * Serializable response extending HttpBaseResponse; id stays null when the payload omits it.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupLeaderboardResponse(
    val id: String? = null,
): HttpBaseResponse()
