/*
 * Serializable payload pairing a group name with an integer color id.
 */
package com.cyrano.core.data.model.dto.leaderboard

import kotlinx.serialization.Serializable

@Serializable
class UpdateGroupRequest(
    val name: String,
    val colorId: Int
)
