/*
 * Serializable response describing one leaderboard group: its id, name, color id and active state,
 * plus membership, join eligibility and group-limit flags.
 */
package com.cyrano.core.data.model.dto.leaderboard

import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetGroupDetailsResponse(
    val canJoinGroup: Boolean,
    val colorId: Int,
    val hasPublicProfile: Boolean,
    val groupName: String,
    val isGroupMember: Boolean,
    val id: String,
    val maxNumberOfGroupsReached: Boolean,
    val isActive: Boolean,
) : HttpBaseResponse() {
    /**
     * The empty companion lets extensions on GetGroupDetailsResponse.Companion be called through
     * the class name.
     */
    companion object
}
