package com.cyrano.sense.datarepository.model.monthlystats

/**
 * @desc A summary of a driver's activity and performance in a calendar month. Note: some of these figures may be null.
 */
data class MonthlyStats(
    val year: Int,
    val month: Int,
    val score: Int?,
    val rank: Int?,
    val improvement: Int?,
    val accelerationScore: Int?,
    val brakingScore: Int?,
    val contextualScore: Int?,
    val corneringScore: Int?,
    val speedingScore: Int?,
    val focusScore: Int?,
    val tripsRecorded: Int,
    val safeDrivingChallengesCount: Int,
    val distractionFreeTripsCount: Int,
    val badges: List<MonthlyStatsBadge>?,
    val perks: List<MonthlyStatsPerk>?,
    val activity: MonthlyStatsActivity?,
)
