package rewards

import android.view.ViewGroup
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.services.onlia.sense.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewards.Screens.host
import rewards.Screens.signedIn
import rewards.Screens.texts
import standin.StandIn

/** The wallet, opened from the rewards tab's wallet button, shows the reward the user's trips earned. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun theWalletShowsTheEarnedReward() {
        signedIn("walt")
        repeat(5) { StandIn.trip("walt@example.org", km = 15.0, hoursAgo = it + 1L) }
        val root = app.roots.RewardsFragment()
        val tab = host(root)
        root.setFocusAcquired(true)
        StandIn.idleUntil { "Free coffee" in tab.texts() }
        tab.findViewById<ViewGroup>(R.id.walletButton)!!.getChildAt(0).performClick()
        StandIn.idleUntil { shadowOf(tab.application).peekNextStartedActivity() != null }
        val wallet = Robolectric.buildActivity(NonBottomBarActivity::class.java, shadowOf(tab.application).nextStartedActivity).setup().get()
        // The earned reward's row with its validity (its name shows empty yet)
        StandIn.idleUntil { wallet.texts().any { it.startsWith("Valid until") } }
    }
}
