/*
 * Holds the monthly challenge fields copied from a dashboard response.
 */
package app.dashboard2

data class DashboardMonthlyChallenge(
        val perkId: Int,
        val title: String,
        val subtitle: String,
        val backgroundUrl: String
)
