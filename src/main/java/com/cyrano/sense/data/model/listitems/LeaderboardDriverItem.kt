/*
 * Immutable leaderboard list row where score is held as a String and avatarUrl may be null.
 */
package com.cyrano.sense.data.model.listitems

data class LeaderboardDriverItem(
    val position: Int,
    val avatarUrl: String?,
    val authorizationToken: String,
    val name: String,
    val score: String,
    val isHighlighted: Boolean,
    val isFinalResult: Boolean
)
