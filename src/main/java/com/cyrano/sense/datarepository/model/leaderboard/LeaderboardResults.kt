/*
 * Holds monthly leaderboard results with a top-ten list; only the driver's own position and score
 * may be null.
 */
package com.cyrano.sense.datarepository.model.leaderboard

data class LeaderboardResults(
    val position: Int?,
    val score: Float?,
    val month: Int,
    val participantsCount: Int,
    val finalizing: Boolean,
    val topTenPositions: List<LeaderboardDriver>,
    val authorizationToken: String,
)
