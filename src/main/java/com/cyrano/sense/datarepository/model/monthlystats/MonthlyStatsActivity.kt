/*
 * Holds one month's activity figures, carried as MonthlyStats' nullable activity field.
 */
package com.cyrano.sense.datarepository.model.monthlystats

data class MonthlyStatsActivity(
    val distance: Int,
    val lastMonthComparison:String,
    val leaderboardPosition: Int,
    val percentDistractionFree: Int,
    val tripsCount: Int

)
