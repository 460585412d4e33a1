/*
 * Converts reward type objects to and from the text of matching PerkCategory entries. Both
 * functions hold the same four pairs, so each of those four strings survives a round trip
 * unchanged.
 */
package com.cyrano.core.data.model.dto.reward

sealed class RewardType {
    object Starbucks : RewardType()
    object Leaderboard : RewardType()
    object MonthlyChallenge : RewardType()
    object InsuranceCashback : RewardType()
    object Unknown : RewardType()
}

/**
 * Matching is exact string equality, so any other text, including a case variant, becomes Unknown.
 */
fun rewardTypeFromString(rewardType: String): RewardType {
    return when (rewardType) {
        PerkCategory.Starbucks.toString() -> RewardType.Starbucks
        PerkCategory.MonthlyChallenge.toString() -> RewardType.MonthlyChallenge
        // Leaderboard pairs with LeaderboardStarbucks in both directions.
        PerkCategory.LeaderboardStarbucks.toString() -> RewardType.Leaderboard
        PerkCategory.InsuranceCashback.toString() -> RewardType.InsuranceCashback
        else -> RewardType.Unknown
    }
}

fun stringFromRewardType(rewardType: RewardType): String {
    return when (rewardType) {
        RewardType.Starbucks -> PerkCategory.Starbucks.toString()
        RewardType.MonthlyChallenge -> PerkCategory.MonthlyChallenge.toString()
        RewardType.Leaderboard -> PerkCategory.LeaderboardStarbucks.toString()
        RewardType.InsuranceCashback -> PerkCategory.InsuranceCashback.toString()
        else -> "Unknown"
    }
}
