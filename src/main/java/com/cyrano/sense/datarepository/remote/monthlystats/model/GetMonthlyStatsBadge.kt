/*
 * Describes a badge by id, name, image URL, tier and points value.
 */
package com.cyrano.sense.datarepository.remote.monthlystats.model

data class GetMonthlyStatsBadge(
        val id: Int,
        val name: String,
        val imageUrl: String,
        val tier: Int,
        val points: Int
)
