package rewards

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.Screens.host
import rewards.Screens.signedIn
import rewards.Screens.texts
import standin.StandIn

/** The rewards tab as the main screen opens it (its tab root), against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @Test
    fun theRewardsTabListsTheBackendsRewards() {
        signedIn("rita")
        val root = app.roots.RewardsFragment()
        val activity = host(root)
        root.setFocusAcquired(true)
        StandIn.idleUntil { "Free coffee" in activity.texts() }
    }
}
