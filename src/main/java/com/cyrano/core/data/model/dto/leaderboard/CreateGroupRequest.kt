/*
 * Serializable group-creation body; name and colorId have no defaults, so both must be present.
 */
package com.cyrano.core.data.model.dto.leaderboard

import kotlinx.serialization.Serializable

@Serializable
class CreateGroupRequest(
    val name: String,
    val colorId: Int
)
