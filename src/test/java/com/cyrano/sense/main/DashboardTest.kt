package com.cyrano.sense.main

import androidx.recyclerview.widget.RecyclerView
import app.navigation3.MainTab
import app.result2.Resource
import com.cyrano.androidcore.customview.ViewStateDisplay
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView
import com.cyrano.sense.dashboard.components.scoregauge.view.ScoreGaugeView
import com.cyrano.sense.dashboard.components.trivia.DashboardTriviaView
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView
import com.cyrano.sense.presentation.feature.dashboard.composable.LatestTripsView
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyCashbackProgressView
import com.cyrano.sense.presentation.feature.dashboard.composable.MonthlyChallengeView
import com.cyrano.sense.trivia.views.TriviaAnswerButtonView
import monthlystats.MonthlySummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class DashboardFromBackendTest : MainScreenTest() {
    @Test
    fun showsWhatTheBackendHoldsForTheAccount() {
        val email = "dashboard@example.org"
        start(email) {
            StandIn.trip(email, km = 25.0); StandIn.trip(email, km = 12.0, brakings = 2, hoursBeforeNoon = 3)
            // An insured driver, whose policy is linked: the dashboard shows the cashback progress.
            val insurer = mapOf("username" to "dash-insured", "password" to "pw-1")
            StandIn.call("POST", "standin/insurer/customers", insurer + ("autoPolicies" to listOf(mapOf("cyranoPolicyId" to "P-7", "policyId" to "P-7"))))
            send("POST", "api/v0/insurance/login", insurer)
            send("POST", "api/v0/insurance/link", mapOf("policyId" to "P-7"))
        }
        val expected = backend("api/v1/dashboard")
        val stats = expected["monthlyStats"].asJsonObject
        until("the month's figures") { find<DashboardMonthStatView>()?.let { texts(it).any { t -> t.startsWith("${stats["totalDistance"]} ") } } == true }
        assertTrue(texts(find<DashboardMonthStatView>()!!).any { it.startsWith("${stats["totalTrips"]} ") })
        pass(5)
        assertTrue(texts(find<ScoreGaugeView>()!!).contains(expected["driveScore"].asString))
        assertEquals(expected["monthlyChallenge"].asJsonObject["title"].asString, find<MonthlyChallengeView>()!!.title)
        val earned = backend("api/v0/awards/badges")["badges"].asJsonArray.count { it.asJsonObject["isEarned"].asBoolean }
        assertEquals(earned, find<RecyclerView>(find<DashboardBadgesComponentView>()!!)!!.adapter!!.itemCount)
        assertEquals(expected["cashbackProgress"].asJsonObject["title"].asString, find<MonthlyCashbackProgressView>()!!.cashbackProgress.title)
        until("the latest trips") { ((find<LatestTripsView>()!!.trips as? Resource.Ready)?.resourceValue?.getOrNull()?.size) == 2 }
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardBackendDownTest : MainScreenTest() {
    @Test
    fun showsTheServerErrorStateUntilAPullToRefreshFindsItBack() {
        start("down@example.org") { StandIn.call("POST", "standin/outage", mapOf("path" to "api/v1/dashboard")) }
        until("the error state") {
            find<ViewStateDisplay>()?.let { d ->
                d.getChildAt(d.displayedChild).id == com.services.onlia.sense.R.id.ui_state_server_error_view
            } == true
        }
        // The backend is back: pulling to refresh shows the dashboard.
        StandIn.call("DELETE", "standin/outage")
        pullToRefresh()
        until("the dashboard") { find<ViewStateDisplay>()!!.let { d -> d.getChildAt(d.displayedChild).id == com.services.onlia.sense.R.id.uiStateContentView } }
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardBackInTabTest : MainScreenTest() {
    @Test
    fun backLeavesTheMonthsStatsForTheDashboard() {
        val email = "back@example.org"
        start(email) { StandIn.trip(email, km = 20.0) }
        until("the score") { find<ScoreGaugeView>() != null && find<DashboardMonthStatView>()?.let { texts(it).any { t -> t.startsWith("20 ") } } == true }
        find<ScoreGaugeView>()!!.performClick()
        val container = { activity.supportFragmentManager.findFragmentByTag(MainTab.DASHBOARD.pageTag)!!.childFragmentManager }
        until("the month's stats") { container().fragments.any { it is MonthlySummary && it.isResumed } }
        activity.onBackPressed()
        until("the dashboard again") { container().fragments.any { it is app.dashboard3.DashboardFragment && it.isResumed } }
        assertTrue(container().fragments.none { it is MonthlySummary })
        assertTrue(!activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardTabAgainTest : MainScreenTest() {
    @Test
    fun tappingTheDashboardTabAgainLeavesTheMonthsStatsForTheDashboard() {
        val email = "again@example.org"
        start(email) { StandIn.trip(email, km = 20.0) }
        until("the score") { find<ScoreGaugeView>() != null && find<DashboardMonthStatView>()?.let { texts(it).any { t -> t.startsWith("20 ") } } == true }
        find<ScoreGaugeView>()!!.performClick()
        val container = { activity.supportFragmentManager.findFragmentByTag(MainTab.DASHBOARD.pageTag)!!.childFragmentManager }
        until("the month's stats") { container().fragments.any { it is MonthlySummary && it.isResumed } }
        root.findViewById<android.view.View>(com.services.onlia.sense.R.id.tabDashboard)!!.performClick() // the selected tab, tapped again
        until("the dashboard again") { container().fragments.any { it is app.dashboard3.DashboardFragment && it.isResumed } }
        assertTrue(container().fragments.none { it is MonthlySummary })
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardTabAgainSpinnerTest : MainScreenTest() {
    @Test
    fun tappingTheDashboardTabAgainRightAfterItsLoadLeavesNoSpinner() {
        val email = "spinner@example.org"
        start(email) { StandIn.trip(email, km = 20.0) }
        until("the month's figures") { find<DashboardMonthStatView>()?.let { texts(it).any { t -> t.startsWith("20 ") } } == true }
        root.findViewById<android.view.View>(com.services.onlia.sense.R.id.tabDashboard)!!.performClick() // no reload due yet
        pass(5)
        assertTrue(!find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>()!!.isRefreshing)
    }
}

@RunWith(RobolectricTestRunner::class)
class TriviaTest : MainScreenTest() {
    @Test
    fun answersTheQuestionOfTheDay() {
        start("trivia@example.org")
        until("the trivia card") { find<DashboardTriviaView>() != null }
        tap(find<DashboardTriviaView>()!!)
        until("the question") { texts(root).contains("What should you leave between you and the car ahead?") }
        val answer = views(root).filterIsInstance<TriviaAnswerButtonView>().first { texts(it).contains("At least two seconds") }
        tap(answer)
        until("the answer's result") { backend("api/v1/dashboard")["drivingTrivia"].asJsonObject["id"].asInt == 2 }
        pass(3)
        // The points of the result (the card's countdown may read "10 hr" too).
        until("the bonus") { root.findViewById<android.widget.TextView>(com.services.onlia.sense.R.id.triviaPointsText)?.takeIf { it.isShown }?.text?.contains("10") == true }
        // The result shows alone: not the question, nor the error state's texts.
        assertTrue(texts(root).none { it == "What should you leave between you and the car ahead?" || it == activity.getString(com.services.onlia.sense.R.string.connection_to_server_failed_title) })
    }
}

@RunWith(RobolectricTestRunner::class)
class DashboardCountdownTest : MainScreenTest() {
    @Test
    fun theTriviaCardCountsDownToTheQuestionsEnd() {
        start("countdown@example.org")
        val left = backend("api/v1/dashboard")["drivingTrivia"].asJsonObject["remainingTime"].asInt
        val formatter = app.time.TimeFormatter(activity)
        // The card counts down from what the backend gave, a second a tick (a few have gone by since).
        val expected = (0..60).map { formatter.formatShortDuration(left - it) }.toSet()
        until("the countdown") { find<DashboardTriviaView>()?.let { texts(it).any { t -> t in expected } } == true }
    }
}

@RunWith(RobolectricTestRunner::class)
class LatestTripsAnswerTest : MainScreenTest() {
    @Test
    fun onlyTheTripNotAnsweredYetAwaitsTheDriver() {
        val email = "answered@example.org"
        var answered = 0
        var open = 0
        start(email) {
            answered = StandIn.trip(email, km = 10.0, hoursBeforeNoon = 2)
            open = StandIn.trip(email, km = 8.0)
            send("PUT", "api/v0/trips/$answered/markaspassenger/false", emptyMap<String, Any>())
        }
        val trips = { (find<LatestTripsView>()?.trips as? Resource.Ready)?.resourceValue?.getOrNull() }
        until("the latest trips") { trips()?.size == 2 }
        assertEquals(mapOf(answered to false, open to true), trips()!!.associate { it.id to it.isPendingForDriverSelection })
    }
}
