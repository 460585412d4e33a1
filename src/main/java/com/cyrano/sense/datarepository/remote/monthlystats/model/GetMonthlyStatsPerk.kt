/*
 * Describes a perk by id, name, image URL and an integer amount.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

data class GetMonthlyStatsPerk (
        val id: Int,
        val name: String,
        val imageUrl: String,
        val amount: Int
)
