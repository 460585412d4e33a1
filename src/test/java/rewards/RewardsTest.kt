package rewards

import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.Screens.host
import rewards.Screens.signedIn
import rewards.Screens.texts
import standin.StandIn

/** The rewards tab, joined to the app's graph, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @Ignore("the screen's custom views inflate material colour lists that read androidx.core's R.styleable.ColorStateListItem_android_lStar, which the R that libs makes with Debian's aapt lacks (NoSuchFieldError); passes the graph, fails at inflation")
    @Test
    fun theRewardsTabListsTheBackendsRewards() {
        signedIn("rita")
        val activity = host(RewardsFragment())
        StandIn.idleUntil { "Free coffee" in activity.texts() }
    }
}
