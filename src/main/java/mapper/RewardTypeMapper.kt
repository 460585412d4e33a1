/*
 * Turns a reward type name into a RewardType by exact, case-sensitive match.
 * "LeaderboardStarbucks" maps to Leaderboard, and any other string, such as "starbucks", gives
 * Unknown.
 */
package mapper

import com.cyrano.core.data.model.dto.reward.RewardType

class RewardTypeMapper {
    fun map(mapFrom: String): RewardType {
        return when (mapFrom) {
            "InsuranceCashback" -> RewardType.InsuranceCashback
            "Starbucks" -> RewardType.Starbucks
            "MonthlyChallenge" -> RewardType.MonthlyChallenge
            "LeaderboardStarbucks" -> RewardType.Leaderboard
            else -> RewardType.Unknown
        }
    }
}
