package app.model

/**
 * Holds four display values: first, second and third place, plus one shared value for places four
 * to ten. It calls the base with no argument, so enabled stays false.
 */
data class RewardDetailLeaderboardItem(
    val firstValue: String,
    val secondValue: String,
    val thirdValue: String,
    val fourthToTenthValue: String
) : RewardDetailItem()
