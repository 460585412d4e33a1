/*
 * Holds reward progress data and looks up the amount entry for a given level.
 */
package com.cyrano.core.data.model.dto.reward

data class RewardProgress(
    val amount: Double,
    val amounts: List<RewardProgressAmount>,
    val logoUrl: String,
    val footnotes: String,
    val perkId: Int,
    val title: String,
    val subtitle: String,
    val backgroundUrl: String,
    val rules: List<RewardProgressRule>
) {
    /**
     * Returns the first match if several entries share a level, and null when none match.
     */
    fun getValueForLevel(level: Int): RewardProgressAmount? {
        return amounts.find { it.level == level }
    }
}
