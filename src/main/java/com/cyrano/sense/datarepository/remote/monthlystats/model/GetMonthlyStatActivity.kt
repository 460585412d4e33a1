/*
 * Carries activity figures as integers, except the comparison with last month, which is a string.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

data class GetMonthlyStatActivity (
        val distance: Int,
        val lastMonthComparison: String,
        val leaderboardPosition: Int,
        val percentDistractionFree: Int,
        val tripsCount: Int
)
