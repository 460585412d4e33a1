package leaderboard

/**
 * The tab shown on the leaderboard screen, by its position in the tab layout (0 is the first tab).
 */
data class LeaderboardData(val selectedTab: Int)
