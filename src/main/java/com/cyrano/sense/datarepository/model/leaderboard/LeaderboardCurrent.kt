/*
 * Holds a live leaderboard snapshot; group, own position, score and participant count may be null,
 * unlike the minutes, both lists and the token.
 */
package com.cyrano.sense.datarepository.model.leaderboard

data class LeaderboardCurrent(
    val groupName: String?,
    val position: Int?,
    val score: Float?,
    val nextCalculationMinutes: Int,
    val participantsCount: Int?,
    val topTenPositions: List<LeaderboardDriver>,
    val positions: List<LeaderboardDriver>,
    val authorizationToken: String,
)
