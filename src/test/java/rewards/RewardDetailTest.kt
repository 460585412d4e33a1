package rewards

import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentBadgeDetailBinding
import app.databinding.FragmentRedeemRewardDialogBinding
import app.databinding.LayoutRewardsSubtitleItemBinding
import app.databinding.LayoutWalletItemBinding
import app.databinding.RewardDetailHeaderBinding
import app.navigation3.MainTab
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** The rewards tab, reached by the main screen's tab bar, of a user with [trips] trips of 15 km this month. */
abstract class OnRewardsTab : FromMainScreen() {
    protected fun rewardsTab(email: String, trips: Int) {
        start(email) { repeat(trips) { StandIn.trip(email, km = 15.0, hoursBeforeNoon = it + 1L) } }
        openTab(MainTab.REWARDS)
        on(activity, "the backend's rewards") { shown(activity).containsAll(listOf("Free coffee", "Monthly challenge")) }
    }

    protected val page: View get() = activity.supportFragmentManager.findFragmentByTag(MainTab.REWARDS.pageTag)!!.requireView()

    protected inline fun <reified B : ViewDataBinding> bindings(view: View): List<B> =
        views(view).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.toList()
}

@RunWith(RobolectricTestRunner::class)
class RewardProgressTest : OnRewardsTab() {
    @Test
    fun aRewardsDetailShowsTheProgressOfTheAccountsTrips() {
        rewardsTab("petra@example.org", trips = 5)
        bindings<RewardDetailHeaderBinding>(page).first { it.root.isShown && "Monthly challenge" in texts(it.root) }.cardView.performClick()
        // Five trips of 15 km this month, of the challenge's 10 trips and 200 km; the challenge's amount.
        on(activity, "the challenge's progress") { shown(activity).containsAll(listOf("5/10", "75/200", "$25")) }
    }
}

/** The selected rewards tab, tapped again, takes its list back to the top. */
@RunWith(RobolectricTestRunner::class)
class RewardsTabAgainTest : OnRewardsTab() {
    @Test
    fun tappingTheRewardsTabAgainTakesItsListBackToTheTop() {
        rewardsTab("tom@example.org", trips = 1)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        until("the list's end") { list.canScrollVertically(-1) }
        activity.findViewById<View>(R.id.tabRewards)!!.performClick() // the selected tab, tapped again
        until("the list's top") { !list.canScrollVertically(-1) }
    }
}

@RunWith(RobolectricTestRunner::class)
class RewardCodeCopyTest : OnRewardsTab() {
    @Test
    fun theRedeemedRewardsCodeIsCopied() {
        rewardsTab("cora@example.org", trips = 5)
        tap(views(page).first { it.isShown && it.id == R.id.walletButton })
        val wallet = opened(NonBottomBarActivity::class.java)
        var row: LayoutWalletItemBinding? = null
        on(wallet, "the earned reward in the wallet") { row = bindings<LayoutWalletItemBinding>(wallet.window.decorView).firstOrNull(); row?.redeemButton?.let { it.isShown && it.hasOnClickListeners() } == true }
        assertEquals("Free coffee", row!!.descriptionView.text.toString().replace('\n', ' '))
        row!!.redeemButton.performClick()
        val answer = { send("GET", "api/v0/rewards/perk/201/redeemed").asJsonObject["reward"]?.asJsonObject?.get("securityAnswer")?.asString }
        var dialog: FragmentRedeemRewardDialogBinding? = null
        until("the redemption's code in the redeem dialog") {
            dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { bindings<FragmentRedeemRewardDialogBinding>(it.window!!.decorView) }.firstOrNull()
            dialog != null && answer() != null && texts(dialog!!.root).contains(answer())
        }
        dialog!!.redeemButton.performClick()
        until("the code on the clipboard") { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString() == answer() }
    }
}

@RunWith(RobolectricTestRunner::class)
class RewardLinkTest : OnRewardsTab() {
    @Test
    fun theListsLinkOpensTheBackendsRewardsPage() {
        rewardsTab("lina@example.org", trips = 1)
        bindings<LayoutRewardsSubtitleItemBinding>(page).first { it.root.isShown }.titleText.performClick()
        val page = backend("api/v0/rewards/perklist")["rewardLink"].asJsonObject["urls"].asJsonArray[0].asJsonObject["url"].asString
        on(activity, "the rewards page") { views(root).filterIsInstance<WebView>().any { it.isShown && shadowOf(it).lastLoadedUrl == page } }
    }
}

@RunWith(RobolectricTestRunner::class)
class BadgeNewTierTest : OnRewardsTab() {
    /** Opens the Distance badge, once the list has it at [tier] with [seen] last shown; the tier labels its detail shows, in order. */
    private fun openDistance(badges: NonBottomBarActivity, tier: Int, seen: Int): List<String> {
        var badge: View? = null
        on(badges, "the Distance badge") {
            badge = views(badges.window.decorView).filterIsInstance<RecyclerView>().filter { it.id == R.id.recycler }
                .flatMap { r -> (0 until r.childCount).mapNotNull { r.getChildViewHolder(r.getChildAt(it)) as? BadgesAdapter.BadgeItemViewHolder } }
                .firstOrNull { it.viewModel.badge.let { b -> b?.name == "Distance" && b.currentTier == tier && b.lastShownTierDetail == seen } }?.itemView?.let { v -> views(v).firstOrNull { it.hasOnClickListeners() } }
            badge != null
        }
        badge!!.performClick()
        val labels = mutableListOf<String>()
        val label = { bindings<FragmentBadgeDetailBinding>(badges.window.decorView).firstOrNull()?.tierLabel?.text?.toString().orEmpty() }
        on(badges, "the badge's detail") { label().isNotEmpty() }
        // The detail's animations take under 3 s.
        repeat(200) { label().let { if (labels.lastOrNull() != it) labels += it }; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
        badges.onBackPressedDispatcher.onBackPressed()
        until("the badges list") { bindings<FragmentBadgeDetailBinding>(badges.window.decorView).isEmpty() }
        return labels
    }

    @Test
    fun aNewTierIsShownOnce() {
        val email = "tia@example.org"
        start(email) { StandIn.trip(email, km = 60.0) }
        until("the dashboard's badges") { find<DashboardBadgesComponentView>() != null }
        find<android.widget.Button>(find<DashboardBadgesComponentView>()!!)!!.performClick()
        val badges = opened(NonBottomBarActivity::class.java)
        assertEquals(listOf("Bronze"), openDistance(badges, 1, -1))
        // 260 km: the backend raises the badge to silver; the detail shows the step up once.
        StandIn.trip(email, km = 200.0)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val list = all(badges.supportFragmentManager).filterIsInstance<com.cyrano.sense.badges.fragments.BadgesFragment>().single()
        androidx.lifecycle.ViewModelProvider(list)[com.cyrano.sense.badges.viewmodels.BadgesFragmentViewModel::class.java].onSwipeToRefresh()
        assertEquals(listOf("Bronze", "Silver"), openDistance(badges, 2, 1))
        assertEquals(listOf("Silver"), openDistance(badges, 2, 2))
    }
}
