/*
 * Carries one month's leaderboard results as Gson reads them, with the caller's standing and the
 * top drivers.
 */
package com.cyrano.sense.datarepository.remote.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

/**
 * Only position and score are nullable; month, participantsCount, finalizing and topPositions are
 * typed as always present.
 */
data class GetLeaderboardResultsResponse(
    @SerializedName("position")
    val position: Int?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("month")
    val month: Int,
    @SerializedName("participantsCount")
    val participantsCount: Int,
    @SerializedName("finalizing")
    val finalizing: Boolean,
    @SerializedName("topPositions")
    val topPositions: List<LeaderboardDriverGet>,
) : BaseResponse()
