/*
 * Describes one perk, as listed in MonthlyStats' nullable perks.
 */
package com.cyrano.sense.datarepository.model.monthlystats

data class MonthlyStatsPerk(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val amount: Int
)
