/*
 * Kotlinx-serializable record carrying a challenge's title, subtitle, background URL and integer
 * perk id.
 */
package com.cyrano.core.data.model.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyChallenge(
    val backgroundUrl: String,
    val perkId: Int,
    val subtitle: String,
    val title: String
)
