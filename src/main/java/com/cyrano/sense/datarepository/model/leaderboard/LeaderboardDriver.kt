/*
 * One ranked entry; only the avatar URL may be absent.
 */
package com.cyrano.sense.datarepository.model.leaderboard

data class LeaderboardDriver(
    val position: Int,
    val score: Float,
    val name: String,
    val avatarUrl:String?,
)
