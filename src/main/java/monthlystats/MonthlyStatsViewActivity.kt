/*
 * Groups a comparison text with percent, distance, trip-count and leaderboard-position integers.
 */
package monthlystats

data class MonthlyStatsViewActivity(
    val comparisonText: String,
    val percents: Int,
    val distance: Int,
    val tripsCount: Int,
    val leaderBoardPosition: Int
)
