/*
 * Describes one badge, as listed in MonthlyStats' nullable badges.
 */
package com.cyrano.sense.datarepository.model.monthlystats

data class MonthlyStatsBadge(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val tier: Int,
    val points : Int
)
