package app.di.trips

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.dashboard3.DashboardFragment
import app.di.providers.CashbackComponentViewModel
import com.cyrano.sense.dashboard.components.scoregauge.view.ScoreGaugeView
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel
import monthlystats.MonthlySummary
import monthlystats.MonthlyStatsViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn
import java.time.LocalDate
import java.time.ZoneOffset

/** The monthly stats, opened from the dashboard's score gauge, follow the month chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class MonthlyStatsTest : TripsTest() {

    /** The stats screen that [choose] opens over the dashboard, once loaded, and its texts. */
    private fun statsShown(choose: () -> Unit): Pair<MonthlyStatsViewData, List<String>> {
        until("the dashboard") { dashboard.findFragmentByTag("fragment_monthly_stats_tag") == null && find<ScoreGaugeView>() != null }
        until("the monthly stats") { choose(); (dashboard.findFragmentByTag("fragment_monthly_stats_tag") as? MonthlySummary)?.isResumed == true }
        val summary = dashboard.findFragmentByTag("fragment_monthly_stats_tag") as MonthlySummary
        val viewModel = ViewModelProvider(summary, summary.factory)[MonthlyStatsFragmentViewModel::class.java]
        until("the month's score") { viewModel.uiStateData.value?.monthlyScore.orEmpty().isNotEmpty() }
        val shown = viewModel.uiStateData.value!! to texts(summary.requireView())
        dashboard.popBackStack()
        return shown
    }

    @Test
    fun theMonthChosenShowsItsScoreAndDrivingFactors() {
        val today = LocalDate.now(ZoneOffset.UTC)
        startSignedIn("ana@example.org") {
            StandIn.trip("ana@example.org", km = 30.0)
            // A trip in the month before, with hard brakings.
            StandIn.trip("ana@example.org", km = 10.0, brakings = 2, hoursAgo = (today.dayOfMonth + 5) * 24L)
        }
        // This month's, by a tap on the gauge; last month's, as a month chosen asks for it.
        val (thisMonth, thisMonthTexts) = statsShown { find<ScoreGaugeView>()?.performClick() }
        val last = today.minusMonths(1)
        val (lastMonth, lastMonthTexts) = statsShown {
            find<ScoreGaugeView>()?.let { ViewModelProvider(FragmentManager.findFragment<DashboardFragment>(it))[CashbackComponentViewModel::class.java] }
                ?.monthStatsClick?.post(MonthAndYear(last.monthValue, last.year))
        }
        assertTrue(thisMonthTexts.toString(), thisMonthTexts.contains(thisMonth.monthlyScore))
        assertTrue(lastMonthTexts.toString(), lastMonthTexts.contains(lastMonth.monthlyScore))
        assertNotEquals(thisMonth.monthlyScore, lastMonth.monthlyScore)
        assertEquals(View.VISIBLE, lastMonth.drivingFactorComponentVisibility)
        // The brakings of last month's trip cost its braking factor, not this month's.
        assertTrue(lastMonth.drivingFactorsScores.braking < thisMonth.drivingFactorsScores.braking)
    }
}
