/*
 * Holds one month's driving statistics from the remote service: the year and month, an overall
 * score, a rank, per-category scores, trip and challenge counts, and optional badges, perks and
 * activity.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

import com.cyrano.sense.datarepository.remote.model.BaseResponse

/**
 * Scores, rank, improvements and the three lists may be null, while year, month and the three
 * counts are declared non-null.
 */
data class GetMonthlyStatsResponse(
    val year: Int,
    val month: Int,
    val score: Int?,
    val rank: Int?,
    val improvements: Int?,
    val accelerationScore: Int?,
    val brakingScore: Int?,
    val contextualScore: Int?,
    val corneringScore: Int?,
    val speedingScore: Int?,
    val distractedDrivingScore: Int?,
    val tripsRecorded: Int,
    val safeDrivingChallengesCount: Int,
    val distractionFreeTripsCount: Int,
    val badges: List<GetMonthlyStatsBadge>?,
    val perks: List<GetMonthlyStatsPerk>?,
    val activity: GetMonthlyStatActivity?
): BaseResponse()
