/*
 * Serializable response extending HttpBaseResponse; id defaults to null when missing from the
 * payload.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class UpdateGroupResponse(
    val id: String? = null
): HttpBaseResponse()
