/*
 * Holds the current leaderboard reply that Gson maps from the JSON keys in each SerializedName:
 * the caller's group, rank, score and participant count, plus two lists of ranked drivers.
 */
package com.cyrano.sense.datarepository.remote.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

/**
 * The caller's own standing is nullable, while nextCalculation, topPositions and positions are
 * typed as always present.
 */
data class GetLeaderboardCurrentResponse(
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("nextCalculation")
    val nextCalculation: Int,
    @SerializedName("participantsCount")
    val participantsCount: Int?,
    @SerializedName("topPositions")
    val topPositions: List<LeaderboardDriverGet>,
    @SerializedName("positions")
    val positions: List<LeaderboardDriverGet>,
) : BaseResponse()
