package rewards

import android.widget.TextView
import app.group.create.LeaderboardPageFragment
import com.cyrano.sense.presentation.customview.LeaderboardHeaderView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.Screens.descendants
import rewards.Screens.host
import rewards.Screens.signedIn
import rewards.Screens.texts
import standin.StandIn

/** The leaderboard page, joined to the app's graph, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    @Test
    fun theLeaderboardShowsTheUsersRank() {
        signedIn("lena")
        StandIn.trip("lena@example.org", km = 12.0)
        val activity = host(LeaderboardPageFragment())
        // The header of the current month's ranking shows the user's position, the only driver here.
        StandIn.idleUntil {
            activity.texts()
            activity.window.decorView.descendants().filterIsInstance<LeaderboardHeaderView>().single()
                .descendants().filterIsInstance<TextView>().any { it.text.toString().contains("1") }
        }
    }
}
