package com.cyrano.sense.main

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentDashboardBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation3.MainTab
import app.providers.TabBarViewModel
import com.cyrano.sense.dashboard.components.monthstat.DashboardMonthStatView
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import com.services.onlia.sense.R
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.time.Duration

/**
 * The main screen as a signed-in user reaches it. One test a class: the app starts once a process.
 */
abstract class MainScreenTest {

    protected lateinit var activity: MainActivity
    protected val root: View get() = activity.window.decorView

    /** Signs in a new account, lets [prepare] seed the backend, and starts the main screen. */
    protected fun start(email: String, intent: Intent? = null, prepare: () -> Unit = {}) {
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        prepare()
        // Frames come as time passes (the dashboard's compose views animate without end).
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** What the backend answers the signed-in user on [path]. */
    protected fun backend(path: String): JsonObject = send("GET", path).asJsonObject

    protected fun send(method: String, path: String, body: Any? = null): JsonElement {
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false)
        StandIn.idleUntil { token.isComplete }
        return StandIn.call(method, path, body, token.result!!.token)
    }

    protected val tabs: TabBarViewModel get() = ViewModelProvider(activity, activity.viewModelFactory)[TabBarViewModel::class.java]

    protected fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.filter { it.isNotBlank() }.toList()

    protected fun views(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    protected inline fun <reified T : View> find(view: View = root): T? = views(view).filterIsInstance<T>().firstOrNull { it.isShown }

    /** Taps a view whose click goes to the layout it inflated (the app's custom views). */
    protected fun tap(view: View) = ((view as? ViewGroup)?.getChildAt(0) ?: view).performClick()

    /** Pulls the dashboard down to refresh it. */
    protected fun pullToRefresh() =
        DataBindingUtil.findBinding<FragmentDashboardBinding>(find<SwipeRefreshLayout>()!!)!!.viewModel!!.onRefreshListener.onRefresh()

    /**
     * The showing alert dialog that [which] picks. The dashboard's own prompts (notifications, battery)
     * and its reward sheet come when its data does, over a screen's dialog or under it.
     */
    protected fun alertDialog(which: (androidx.appcompat.app.AlertDialog) -> Boolean): androidx.appcompat.app.AlertDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing && which(it) }

    /** The showing alert dialog whose texts include [text]. */
    protected fun alertDialog(text: String) = alertDialog { text in texts(it.window!!.decorView) }

    /** Lets time pass on the main looper (animations, delays). */
    protected fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the main looper run, a frame at a time, until [done]. */
    protected fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("$what did not come; the screen shows ${texts(root)}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTabsTest : MainScreenTest() {
    @Test
    fun eachTabOfTheBarShowsItsSection() {
        start("tabs@example.org")
        val bar = find<BottomNavigationBar>()!!
        val reached = (0 until bar.childCount).map { i ->
            bar.getChildAt(i).performClick()
            val tab = tabs.selectedPage.value!!
            until("the ${tab.name} tab") {
                val page = activity.supportFragmentManager.findFragmentByTag(tab.pageTag)
                tab.fragmentClass.isInstance(page) && page!!.isResumed && page.childFragmentManager.fragments.isNotEmpty()
            }
            tab
        }
        assertEquals(MainTab.values().toSet(), reached.toSet())
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenGroupLinkTest : MainScreenTest() {
    @Test
    fun handsTheLinksGroupToTheGroupLeaderboard() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        start("link@example.org", Intent(app, MainActivity::class.java).putExtra("groupId", "G42"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GroupLeaderboardActivity::class.java.name, next.component!!.className)
        assertEquals("JOIN" to "G42", next.getStringExtra("navigateTo") to next.getStringExtra("groupId"))
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTabBadgeTest : MainScreenTest() {
    @Test
    fun aNewPerksPushPutsADotOnTheRewardsTab() {
        start("badge@example.org")
        val bar = find<BottomNavigationBar>()!!
        val dots = { (0 until bar.childCount).filter { (bar.getChildAt(it) as ViewGroup).getChildAt(1).isShown } }
        until("the bar without dots") { dots().isEmpty() }
        val push = RemoteMessage.Builder("sense@fcm.googleapis.com").addData("event", "NewPerk")
            .addData("authId", FirebaseAuth.getInstance().currentUser!!.uid).addData("title", "A new perk").addData("body", "Open your wallet").build()
        Robolectric.buildService(CyranoFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        until("a dot") { dots().size == 1 }
        bar.getChildAt(dots().single()).performClick()
        assertEquals(MainTab.REWARDS, tabs.selectedPage.value)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenSnackbarRetryTest : MainScreenTest() {
    @Test
    fun theNoInternetSnackbarsRetryRefreshesTheDashboard() {
        val email = "retry@example.org"
        start(email) { StandIn.trip(email, km = 10.0) }
        val stats = { find<DashboardMonthStatView>()?.let { texts(it) }.orEmpty() }
        until("the month's figures") { stats().any { it.startsWith("10 ") } }
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        pullToRefresh() // offline: the snackbar says so and offers to try again
        until("the snackbar") { texts(root).contains(activity.getString(R.string.snackbar_no_internet_error)) }
        StandIn.trip(email, km = 15.0)
        connectivity.setDefaultNetworkActive(true)
        views(root).filterIsInstance<Button>().first { it.isShown && it.text.toString() == activity.getString(R.string.try_again) }.performClick()
        until("the new trip in the month's figures") { stats().any { it.startsWith("25 ") } }
    }
}
