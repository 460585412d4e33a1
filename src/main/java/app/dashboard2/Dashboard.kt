/*
 * Builds a Dashboard from a dashboard response plus a badge list given separately. The factory
 * copies plain fields straight across and converts each optional section into its own model only
 * when it is present, leaving it null otherwise. Trivia expiry is fixed from the clock at the
 * moment of conversion.
 */
package app.dashboard2

import app.dashboard.composable.CashbackCriteria
import app.dashboard.composable.CashbackGoal
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.datarepository.remote.dashboard.DashboardPromo
import com.cyrano.sense.datarepository.remote.model.dashboard.GetDashboardResponse
import com.cyrano.sense.model.MonthAndYear
import org.joda.time.DateTime

/**
 * Badges are the only list that cannot be null, and are var so they can be swapped after mapping.
 */
data class Dashboard(
        val currentDate: MonthAndYear,
        val dashboardScore: Int?,
        val dashboardPromoList: List<DashboardPromo>?,
        val dashboardTrivia: DashboardTrivia?,
        val dashboardMonthlyStats: DashboardMonthlyStats?,
        val dashboardMonthChallenge: DashboardMonthlyChallenge?,
        var dashboardBadges: List<Badge>,
        val cashbackProgress: CashbackGoal?,
        val rewardRedeemBy: CyranoDateTime?
) {
    companion object {
        @JvmStatic
        fun from(response: GetDashboardResponse, badges: List<Badge>): Dashboard {
            // Arguments are positional, and the response's driveScore becomes dashboardScore.
            return Dashboard(
                    response.currentDate,
                    response.driveScore,
                    response.promoList,
                    // The trivia expires the given number of seconds from now
                    response.trivia?.run { DashboardTrivia(id, DateTime.now().plusSeconds(remainingTime)) },
                    response.monthlyStats?.run {
                        DashboardMonthlyStats(totalDistance, totalTrips, leaderboardPosition)
                    },
                    response.monthlyChallenge?.run {
                        DashboardMonthlyChallenge(perkId, title, subtitle, backgroundUrl)
                    },
                    badges,
                    response.cashbackProgress
                            ?.run {
                                val reward = DollarAmount(rewardValue)
                                // The right-hand rules is still the response's list, since the
                                // local is not in scope until it is declared.
                                val rules = rules.map { CashbackCriteria(it.title, it.progress, it.goal) }
                                // A missing suggestion is passed on as an empty string.
                                CashbackGoal(perkId, title, rules,
                                        suggestion ?: "", reward)
                            },
                    response.rewardRedeemBy?.let { CyranoDateTime(it) }
            )
        }
    }
}
