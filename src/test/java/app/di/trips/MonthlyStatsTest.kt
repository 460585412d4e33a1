package app.di.trips

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.sense.dashboard.components.scoregauge.view.ScoreGaugeView
import com.cyrano.sense.monthlystats.fragments.MonthlyStatsMonthSelectorFragment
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
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale

/**
 * The monthly stats, opened from the dashboard's score gauge, show this month; the month chosen in
 * their month selector (the month title's icon) replaces it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class MonthlyStatsTest : TripsTest() {

    private val summary get() = dashboard.findFragmentByTag("fragment_monthly_stats_tag") as MonthlySummary

    /** The stats of [month] once the screen shows its score as the backend computes it. */
    private fun statsShown(month: LocalDate): MonthlyStatsViewData {
        val score = backend("api/v0/monthlystats/userstats/${month.year}/${month.monthValue}")["score"].asInt.toString()
        until("the monthly stats") { (dashboard.findFragmentByTag("fragment_monthly_stats_tag") as? MonthlySummary)?.isResumed == true }
        val viewModel = ViewModelProvider(summary, summary.factory)[MonthlyStatsFragmentViewModel::class.java]
        until("the score of $month") { viewModel.uiStateData.value?.monthlyScore == score && texts(summary.requireView()).contains(score) }
        return viewModel.uiStateData.value!!
    }

    @Test
    fun theMonthChosenInTheSelectorShowsItsScoreAndDrivingFactors() {
        val today = LocalDate.now(ZoneOffset.UTC)
        val last = today.minusMonths(1)
        startSignedIn("ana@example.org") {
            StandIn.trip("ana@example.org", km = 30.0)
            // A trip in the month before, with hard brakings.
            StandIn.trip("ana@example.org", km = 10.0, brakings = 2, hoursBeforeNoon = (today.dayOfMonth + 5) * 24L)
        }
        until("the dashboard") { find<ScoreGaugeView>() != null }
        find<ScoreGaugeView>()!!.performClick()
        val thisMonth = statsShown(today)

        // The month title's icon opens the selector, which lists the months the backend has trips in.
        views(summary.requireView()).filterIsInstance<ImageView>().first { it !is ImageButton && it.hasOnClickListeners() }.performClick()
        until("the month selector") { (dashboard.findFragmentByTag("fragment_monthly_stats_month_selector_tag") as? MonthlyStatsMonthSelectorFragment)?.isResumed == true }
        val selector = dashboard.findFragmentByTag("fragment_monthly_stats_month_selector_tag")!!.requireView()
        fun name(date: LocalDate) = "${DateFormatSymbols(Locale.CANADA).months[date.monthValue - 1]} ${date.year}"
        until("both months listed") { texts(selector).containsAll(listOf(name(today), name(last))) }
        views(find<RecyclerView>(selector)!!)
            .first { row -> row.parent is RecyclerView && texts(row).contains(name(last)) }.performClick()

        val lastMonth = statsShown(last)
        assertNotEquals(thisMonth.monthlyScore, lastMonth.monthlyScore)
        assertEquals(View.VISIBLE, lastMonth.drivingFactorComponentVisibility)
        // The brakings of last month's trip cost its braking factor, not this month's.
        assertTrue(lastMonth.drivingFactorsScores.braking < thisMonth.drivingFactorsScores.braking)
    }
}
