package rewards

import com.google.android.material.tabs.TabLayout
import app.navigation3.MainTab
import com.cyrano.sense.presentation.customview.LeaderboardItemView
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** The general leaderboard, opened from the leaderboard tab: this month's ranking and last month's results. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : FromMainScreen() {

    @Test
    fun theLeaderboardRanksTheMonthAndShowsTheResults() {
        val email = "lena@example.org"
        start(email) {
            StandIn.trip(email, km = 12.0, brakings = 6)
            StandIn.newUser("max@example.org"); StandIn.trip("max@example.org", km = 20.0)
            // Last month: only Max drove, 15 days before its end.
            val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
            StandIn.trip("max@example.org", km = 20.0, hoursBeforeNoon = (today.dayOfMonth + 15) * 24L)
        }
        openTab(MainTab.LEADERBOARD)
        until("the general leaderboard") { shown(activity); find<LeaderboardItemView>()?.hasOnClickListeners() == true }
        find<LeaderboardItemView>()!!.performClick()
        val screen = opened(GroupLeaderboardActivity::class.java)
        // This month: both drivers, Lena's own place and score in the header and her place below Max's.
        on(screen, "this month's ranking") { shown(screen).containsAll(listOf(participants(2), "1", "max Test", "100", "2", "lena Test", "83")) && "2" in ownPlaces(screen) }
        views(screen.window.decorView).first { it is TabLayout.TabView && texts(it).contains("Results") }.performClick()
        val tookPart = app.resources.getQuantityString(com.services.onlia.sense.R.plurals.leaderboard_participating_results_drivers, 1, 1)
        on(screen, "last month's results") { shown(screen).containsAll(listOf(tookPart, "max Test", "100")) }
    }
}

/** Back on the leaderboard tab asks before leaving the app. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardBackTest : FromMainScreen() {
    @Test
    fun backOnTheLeaderboardTabAsksBeforeLeavingTheApp() {
        start("leo@example.org")
        openTab(MainTab.LEADERBOARD)
        until("the general leaderboard") { find<LeaderboardItemView>() != null }
        activity.onBackPressed()
        until("the exit dialog") { alertDialog(activity.getString(com.services.onlia.sense.R.string.exit_application_app_name)) != null }
        org.junit.Assert.assertTrue(!activity.isFinishing)
    }
}
