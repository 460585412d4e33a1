/*
 * Holds a leaderboard name and color id as read-only constructor properties.
 */
package com.cyrano.core.data.model.dto.leaderboard

class AddLeaderboardRequest (
    val name: String,
    val colorId: Int
)
