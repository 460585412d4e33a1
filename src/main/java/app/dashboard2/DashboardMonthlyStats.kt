/*
 * Holds a month's distance, trip count and leaderboard position.
 */
package app.dashboard2

data class DashboardMonthlyStats(
        val totalDistance: Int,
        val totalTrips: Int,
        val leaderboardPosition: Int
)
