package rewards

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.CashbackDonationDialogBinding
import app.databinding.JoinGroupBindingBase
import app.databinding.LayoutWalletItemBinding
import app.databinding.RewardEmailVerificationBinding
import app.navigation3.MainTab
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.main.MainScreenTest
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** Rewards, badges and groups reached from the main screen by the app's own navigation. */
abstract class FromMainScreen : MainScreenTest() {
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The next screen that the app starts, created from the app's intent. */
    protected fun <T : Activity> opened(screen: Class<T>): T {
        var intent: Intent? = null
        until("${screen.simpleName} to start") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == screen.name }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The leaderboard's line for [n] participating drivers. */
    protected fun participants(n: Int) = app.resources.getQuantityString(com.services.onlia.sense.R.plurals.leaderboard_participating_drivers, n, n)

    /** Waits for [done] on [screen], saying what [screen] shows when it does not come. */
    protected fun on(screen: Activity, what: String, done: () -> Boolean) =
        try { until(what) { shown(screen); done() } } catch (e: AssertionError) { throw AssertionError("$what did not come; ${screen.javaClass.simpleName} shows ${shown(screen)}") }

    /** Taps the bar's item of [tab] and waits for its page. */
    protected fun openTab(tab: MainTab) {
        val bar = find<BottomNavigationBar>()!!
        until("the tab bar") { views(bar).any { it.hasOnClickListeners() } }
        views(bar).filter { it.hasOnClickListeners() }.first { it.performClick(); tabs.selectedPage.value == tab }
        until("the ${tab.name} tab") { activity.supportFragmentManager.findFragmentByTag(tab.pageTag)?.isResumed == true }
    }

    /** The texts on [screen], after a layout pass so that lists make their rows. */
    protected fun shown(screen: Activity): List<String> {
        val decor = screen.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        return texts(decor)
    }

    /** The Compose nodes of the dialogs showing. */
    protected fun dialogNodes(): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Taps the Compose node that shows [text] in the dialog on top. */
    protected fun tapInDialog(text: String) {
        var node: SemanticsNode? = null
        until("\"$text\" in a dialog") {
            node = dialogNodes().firstOrNull { n -> SemanticsActions.OnClick in n.config && n.texts().any { it.equals(text, true) } }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The driver's own place in the headers of [screen]'s leaderboard pages. */
    protected fun ownPlaces(screen: Activity): List<String> = views(screen.window.decorView)
        .filterIsInstance<com.cyrano.sense.presentation.customview.LeaderboardHeaderView>().map { it.binding.positionText.text.toString() }.toList()
}

@RunWith(RobolectricTestRunner::class)
class BadgesFromDashboardTest : FromMainScreen() {
    @Test
    fun seeAllListsTheBadgesByCategoryAndOpensOne() {
        val email = "bea@example.org"
        start(email) { StandIn.trip(email, km = 60.0) }
        until("the dashboard's badges") { find<DashboardBadgesComponentView>() != null }
        find<Button>(find<DashboardBadgesComponentView>()!!)!!.performClick()
        val badges = opened(NonBottomBarActivity::class.java)
        until("the badge categories") { shown(badges).containsAll(listOf("Getting started", "Milestones", "Safe driving")) }
        // The first row is the first category's: its earned badge opens its detail.
        var badge: View? = null
        until("a badge in the first row") {
            shown(badges)
            badge = views(badges.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == com.services.onlia.sense.R.id.recycler }
                ?.let { row -> views(row).drop(1).firstOrNull { it.hasOnClickListeners() } }
            badge != null
        }
        badge!!.performClick()
        until("the badge's detail") { shown(badges).containsAll(listOf("First drive", "You earned First drive!")) }
    }
}

@RunWith(RobolectricTestRunner::class)
class JoinGroupFromLinkTest : FromMainScreen() {
    @Test
    fun theLinksGroupIsJoinedAndShowsItsLeaderboard() {
        StandIn.newUser("otto@example.org"); StandIn.trip("otto@example.org", km = 5.0)
        val owner = StandIn.newUser("olga@example.org")
        StandIn.trip("olga@example.org", km = 20.0)
        val groupId = StandIn.call("POST", "api/v0/groups", mapOf("name" to "Road runners", "colorId" to 2), owner).asJsonObject["id"].asString
        val email = "joe@example.org"
        start(email, Intent(app, MainActivity::class.java).putExtra("groupId", groupId)) { StandIn.trip(email, km = 10.0) }
        val join = opened(GroupLeaderboardActivity::class.java)
        var button: Button? = null
        until("the join button") {
            shown(join)
            val screen = views(join.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? JoinGroupBindingBase }.firstOrNull()
            button = screen?.secondaryButton
            // The group's members are loaded: the join button works on them.
            screen?.membersRecycler?.adapter != null
        }
        button!!.performClick()
        until("the user in the group") { backend("api/v0/groups")["userGenerated"].asJsonArray.any { it.asJsonObject["id"].asString == groupId } }
        // Joined: the group's leaderboard ranks its two drivers, not everyone's (three here).
        on(join, "the group's leaderboard") { shown(join).containsAll(listOf("Road runners", participants(2))) }
    }
}

@RunWith(RobolectricTestRunner::class)
class GroupLeaderboardFromTabTest : FromMainScreen() {
    @Test
    fun aGroupOfTheLeaderboardTabShowsItsMembersRanking() {
        val email = "gia@example.org"
        start(email) {
            StandIn.trip(email, km = 30.0)
            val groupId = send("POST", "api/v0/groups", mapOf("name" to "Carpool", "colorId" to 1)).asJsonObject["id"].asString
            val friend = StandIn.newUser("fred@example.org")
            StandIn.trip("fred@example.org", km = 12.0, brakings = 4)
            StandIn.call("PATCH", "api/v0/groups/$groupId/join", emptyMap<String, Any>(), friend)
            StandIn.newUser("otis@example.org"); StandIn.trip("otis@example.org", km = 5.0)
        }
        openTab(MainTab.LEADERBOARD)
        var groups: RecyclerView? = null
        until("the user's groups") {
            shown(activity)
            groups = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.id == com.services.onlia.sense.R.id.groupLeaderboardList && it.childCount > 0 }
            groups != null
        }
        views(groups!!.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        val leaderboard = opened(GroupLeaderboardActivity::class.java)
        // The group's ranking: its two drivers, not everyone's (three here).
        on(leaderboard, "the members' ranking") { shown(leaderboard).containsAll(listOf("Carpool", participants(2))) }
    }
}

@RunWith(RobolectricTestRunner::class)
class CashbackDonationTest : FromMainScreen() {
    @Test
    fun theCashbackIsDonatedFromTheWallet() {
        val email = "dina@example.org"
        start(email) {
            StandIn.trip(email, km = 20.0)
            // An insured driver whose month scores 80 or more earns the cashback; donations are on.
            val insurer = mapOf("username" to "dina-insured", "password" to "pw-1")
            StandIn.call("POST", "standin/insurer/customers", insurer + ("autoPolicies" to listOf(mapOf("cyranoPolicyId" to "P-9", "policyId" to "P-9"))))
            send("POST", "api/v0/insurance/login", insurer)
            send("POST", "api/v0/insurance/link", mapOf("policyId" to "P-9"))
            StandIn.call("POST", "standin/remoteconfig", mapOf("feature_cashback_donation_enabled" to true))
        }
        tapInDialog("Go to wallet")
        val wallet = opened(NonBottomBarActivity::class.java)
        var row: LayoutWalletItemBinding? = null
        until("the cashback in the wallet") {
            shown(wallet)
            row = views(wallet.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? LayoutWalletItemBinding }.firstOrNull()
            row?.redeemButton?.let { it.isShown && it.hasOnClickListeners() } == true
        }
        row!!.redeemButton.performClick()
        var donation: CashbackDonationDialogBinding? = null
        until("the donation dialog") {
            donation = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView).toList() }
                .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CashbackDonationDialogBinding }.firstOrNull()
            donation != null
        }
        donation!!.donateButton.performClick()
        until("the donation") { send("GET", "api/v0/rewards/perk/204/redeemed").asJsonObject["reward"] != null }
        until("the thank-you dialog") { wallet.supportFragmentManager.findFragmentByTag("fragment_cashback_donation_success_tag") != null }
    }
}

@RunWith(RobolectricTestRunner::class)
class RedeemFromRewardAddedSheetTest : FromMainScreen() {
    @Test
    fun theSheetLeadsToTheWalletWhereTheRewardIsRedeemed() {
        val email = "ruby@example.org"
        start(email) { repeat(5) { StandIn.trip(email, km = 15.0, hoursBeforeNoon = it + 1L) } }
        // The sheet tells by when to redeem: the words, then the backend's date once.
        val by = java.time.OffsetDateTime.parse(backend("api/v1/dashboard")["rewardRedeemBy"].asString).format(java.time.format.DateTimeFormatter.ofPattern("MMM dd"))
        until("the redeem-by line") { dialogNodes().any { n -> n.texts() == listOf(app.getString(com.services.onlia.sense.R.string.dashboard_reward_redeem_by) + " " + by) } }
        tapInDialog("Go to wallet")
        val wallet = opened(NonBottomBarActivity::class.java)
        var row: LayoutWalletItemBinding? = null
        until("the earned reward in the wallet") {
            shown(wallet)
            row = views(wallet.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? LayoutWalletItemBinding }.firstOrNull()
            row?.redeemButton?.let { it.isShown && it.hasOnClickListeners() } == true
        }
        row!!.redeemButton.performClick()
        until("the redeem dialog") { wallet.supportFragmentManager.findFragmentByTag("fragment_redeem_reward_tag") != null }
        // The redeem dialog shows the security answer of the redemption that reached the backend.
        val answer = { send("GET", "api/v0/rewards/perk/201/redeemed").asJsonObject["reward"]?.asJsonObject?.get("securityAnswer")?.asString }
        until("the redemption") { answer() != null }
        until("the security answer in the redeem dialog") {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).contains(answer()) }
        }
    }
}

/** The main screen is recreated (the phone turned) while the new reward's sheet shows. */
@RunWith(RobolectricTestRunner::class)
class RewardAddedSheetRecreatedTest : FromMainScreen() {
    @Test
    fun theRecreatedScreensSheetLeadsToTheWallet() {
        val email = "rhea@example.org"
        start(email) { repeat(5) { StandIn.trip(email, km = 15.0, hoursBeforeNoon = it + 1L) } }
        until("the sheet") { dialogNodes().any { n -> n.texts().any { it.equals("Go to wallet", true) } } }
        val state = android.os.Bundle()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnSaveInstanceState(activity, state); callActivityOnDestroy(activity)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        tapInDialog("Go to wallet")
        opened(NonBottomBarActivity::class.java)
    }
}

@RunWith(RobolectricTestRunner::class)
class RewardEmailTest : FromMainScreen() {
    @Test
    fun theWalletsBannerRegistersAndVerifiesTheRewardEmail() {
        val email = "remy@example.org"
        start(email) { repeat(5) { StandIn.trip(email, km = 15.0, hoursBeforeNoon = it + 1L) } }
        tapInDialog("Go to wallet")
        val wallet = opened(NonBottomBarActivity::class.java)
        var banner: View? = null
        until("the email banner") { shown(wallet); banner = views(wallet.window.decorView).firstOrNull { it is com.cyrano.sense.views.AlertView && it.isShown }; banner != null }
        banner!!.performClick()
        val screen = opened(NonBottomBarActivity::class.java)
        var form: RewardEmailVerificationBinding? = null
        until("the email form") { shown(screen); form = views(screen.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? RewardEmailVerificationBinding }.firstOrNull(); form?.sendButton?.isShown == true }
        fun type(field: View, text: String) = views(field).filterIsInstance<EditText>().first().setText(text)
        // A bad address gets the code's message and reaches no backend.
        type(form!!.codeInput, "remy-at-example"); type(form!!.passwordInput, "remy-at-example")
        form!!.sendButton.performClick()
        until("the invalid email message") { shown(screen).contains(app.getString(com.services.onlia.sense.R.string.invalid_email)) }
        val rewardEmail = "remy.rewards@example.org"
        type(form!!.codeInput, rewardEmail); type(form!!.passwordInput, rewardEmail)
        form!!.sendButton.performClick()
        // Each valid address field is sent on its own, so two codes are mailed and the last one counts.
        fun codes() = StandIn.call("GET", "standin/outbox?to=$rewardEmail").asJsonArray
        until("the codes mailed") { codes().size() == 2 }
        until("the code field") { shown(screen); form!!.confirmButton.isShown }
        // A wrong code gets the mismatch message, and the code can be entered again.
        type(form!!.emailInput, "not-the-code")
        form!!.confirmButton.performClick()
        val mismatch = app.getString(com.services.onlia.sense.R.string.reg_verify_code_mismatch_message)
        until("the wrong code's message") { alertDialog(mismatch) != null }
        alertDialog(mismatch)!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        type(form!!.emailInput, codes().last().asJsonObject["code"].asString)
        form!!.confirmButton.performClick()
        until("the verified email to close the screen") { screen.isFinishing }
    }
}

@RunWith(RobolectricTestRunner::class)
class RewardsNotificationTest : FromMainScreen() {
    @Test
    fun aNewRewardPushIsKeptUntilTheWalletIsSeen() {
        val email = "nora@example.org"
        start(email) { repeat(5) { StandIn.trip(email, km = 15.0, hoursBeforeNoon = it + 1L) } }
        val kept = app.getSharedPreferences("rewards_info_preferences", android.content.Context.MODE_PRIVATE)
        val message = com.google.firebase.messaging.RemoteMessage.Builder("sense@fcm.googleapis.com")
            .addData("event", "NewPerk").addData("authId", com.google.firebase.auth.FirebaseAuth.getInstance().currentUser!!.uid)
            .addData("title", "New reward").addData("body", "Free coffee is in your wallet").build()
        Robolectric.buildService(com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        until("the new reward kept") { kept.getBoolean("new_perk_preference_key", false) }
        tapInDialog("Go to wallet")
        opened(NonBottomBarActivity::class.java)
        until("the wallet seen") { !kept.getBoolean("new_perk_preference_key", true) }
    }
}
