/*
 * Describes one ranked driver entry, the element type of both leaderboard responses' position
 * lists.
 */
package com.cyrano.sense.datarepository.remote.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

/**
 * Only avatarUrl is nullable, so each entry is typed to carry a position, score and name.
 */
data class LeaderboardDriverGet(
    @SerializedName("position")
    val position: Int,
    @SerializedName("score")
    val score: Float,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
) : BaseResponse()
