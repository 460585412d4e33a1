/*
 * Serializable leaderboard record; hasLinkedPolicy is mutable and defaults to false when absent
 * from input.
 */
package com.cyrano.core.data.model.dto.leaderboard

import kotlinx.serialization.Serializable

@Serializable
data class Leaderboard(
    val colorBackgroundUrl: String,
    val currentRank: Int,
    val id: String,
    val name: String,
    var hasLinkedPolicy: Boolean = false
)
