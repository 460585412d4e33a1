package rewards

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FragmentGroupLeaderboardInviteBinding
import app.databinding.JoinGroupBindingBase
import app.navigation3.MainTab
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import com.cyrano.sense.splash.SplashScreenActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/**
 * One driver creates a group and shares its invite link; a second opens the link, joins, and both
 * see the group's leaderboard with their scores. Each from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTest : GroupsOfTheTab() {

    @Test
    fun aGroupIsCreatedSharedJoinedAndRankedForBoth() {
        // The owner creates the group from the leaderboard tab.
        startWithTheApp("gus@example.org") { StandIn.trip("gus@example.org", km = 30.0) }
        val create = createGroup("Night owls")
        // The invite screen follows, with the link made and shared.
        val invite = binding<FragmentGroupLeaderboardInviteBinding>(create)
        on(create, "the invite link") { invite.titleText.text.startsWith("https://") }
        val link = invite.titleText.text.toString()
        invite.inviteButton.performClick()
        var shared: Intent? = null
        until("the share sheet") { shared = shadowOf(app).nextStartedActivity; shared?.action == Intent.ACTION_CHOOSER }
        assertEquals(app.getString(com.services.onlia.sense.R.string.invite_link_share_text).format(link),
            shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Night owls", backend("api/v0/groups")["userGenerated"].asJsonArray.single().asJsonObject["name"].asString)

        // A second driver opens the link: the splash and the main screen hand the group on.
        StandIn.verifyEmail("hal@example.org", StandIn.newUser("hal@example.org")); StandIn.trip("hal@example.org", km = 10.0, brakings = 6)
        signInAs("hal@example.org")
        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        val main = opened(MainActivity::class.java)
        val join = opened(GroupLeaderboardActivity::class.java)
        var button: Button? = null
        on(join, "the join button") {
            val screen = views(join.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? JoinGroupBindingBase }.firstOrNull()
            button = screen?.secondaryButton
            screen?.membersRecycler?.adapter != null
        }
        button!!.performClick()
        // Both drivers ranked on their month's scores: the owner's 100 above the member's 83 (six hard brakings).
        on(join, "the group's leaderboard") { shown(join).containsAll(listOf("Night owls", participants(2), "gus Test", "100", "hal Test", "83")) && "2" in ownPlaces(join) }
        main.finish()

        // The owner sees it too, from the leaderboard tab.
        val own = openOwnGroupAgain("gus@example.org")
        on(own, "the group's leaderboard") { shown(own).containsAll(listOf("Night owls", participants(2), "gus Test", "100", "hal Test", "83")) && "1" in ownPlaces(own) }
    }

    private fun signInAs(email: String) {
        FirebaseAuth.getInstance().signOut()
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
    }

    private fun openOwnGroupAgain(email: String): GroupLeaderboardActivity {
        signInAs(email)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openTab(MainTab.LEADERBOARD)
        views(groupsOfTheTab().getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        return opened(GroupLeaderboardActivity::class.java)
    }
}
