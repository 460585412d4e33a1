/*
 * Defines four fixed perk categories, whose ordinals follow declaration order.
 */
package com.cyrano.core.data.model.dto.reward

enum class PerkCategory {
    Starbucks,
    MonthlyChallenge,
    LeaderboardStarbucks,
    InsuranceCashback
}
