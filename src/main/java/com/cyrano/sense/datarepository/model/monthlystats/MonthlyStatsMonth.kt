/*
 * Pairs a year and month with a score and rank that may be null.
 */
package com.cyrano.sense.datarepository.model.monthlystats

data class MonthlyStatsMonth(
    val year: Int,
    val month: Int,
    val score: Int?,
    val rank: Int?
)
