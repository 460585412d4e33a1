/*
 * Serializable group member; only isOwner may be omitted or reassigned.
 */
package com.cyrano.core.data.model.dto.leaderboard

import kotlinx.serialization.Serializable

@Serializable
class GroupMember(
    val id: String,
    val avatarUrl: String,
    val name: String,
    var isOwner: Boolean = false
)
