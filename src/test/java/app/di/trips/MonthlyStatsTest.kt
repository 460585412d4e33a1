package app.di.trips

import android.view.View
import com.cyrano.sense.model.MonthAndYear
import com.cyrano.sense.monthlystats.viewmodels.MonthlyStatsFragmentViewModel
import androidx.lifecycle.ViewModelProvider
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

/** The monthly stats of a month, opened as the dashboard opens them, follow the month chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class MonthlyStatsTest : TripsTest() {

    private fun statsShown(month: LocalDate): Pair<MonthlyStatsViewData, List<String>> {
        val summary = MonthlySummary.newInstance(MonthAndYear(month.monthValue, month.year))
        show(summary)
        val viewModel = ViewModelProvider(summary, summary.factory)[MonthlyStatsFragmentViewModel::class.java]
        StandIn.idleUntil { viewModel.uiStateData.value?.monthlyScore.orEmpty().isNotEmpty() }
        return viewModel.uiStateData.value!! to texts(summary.requireView())
    }

    @Test
    fun theMonthChosenShowsItsScoreAndDrivingFactors() {
        signedIn("ana@example.org")
        val today = LocalDate.now(ZoneOffset.UTC)
        StandIn.trip("ana@example.org", km = 30.0)
        // A trip in the month before, with hard brakings.
        StandIn.trip("ana@example.org", km = 10.0, brakings = 2, hoursAgo = (today.dayOfMonth + 5) * 24L)

        val (thisMonth, thisMonthTexts) = statsShown(today)
        val (lastMonth, lastMonthTexts) = statsShown(today.minusMonths(1))
        assertTrue(thisMonthTexts.toString(), thisMonthTexts.contains(thisMonth.monthlyScore))
        assertTrue(lastMonthTexts.toString(), lastMonthTexts.contains(lastMonth.monthlyScore))
        assertNotEquals(thisMonth.monthlyScore, lastMonth.monthlyScore)
        assertEquals(View.VISIBLE, lastMonth.drivingFactorComponentVisibility)
        // The brakings of last month's trip cost its braking factor, not this month's.
        assertTrue(lastMonth.drivingFactorsScores.braking < thisMonth.drivingFactorsScores.braking)
    }
}
