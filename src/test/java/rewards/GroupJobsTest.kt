package rewards

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.databinding.FragmentCreateGroupLeaderboardBinding
import app.databinding.LeaderboardFragmentBinding2
import app.navigation3.MainTab
import androidx.recyclerview.widget.RecyclerView
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.profile.completeprofile.CompleteProfileActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import java.time.Year
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** The leaderboard tab's list of the user's groups. */
abstract class GroupsOfTheTab : OwnGroup() {
    /** From the leaderboard tab, the create-group form sent with [name]; the screen that follows. */
    protected fun createGroup(name: String): GroupLeaderboardActivity {
        // A driver with a public profile (one without completes it first: CompleteProfileTest).
        send("POST", "api/v0/users/publicprofile", mapOf("licenseType" to "G", "licenseIssueYear" to 2000, "gender" to "Male", "birthYear" to 1980))
        tapAddGroup()
        val create = opened(GroupLeaderboardActivity::class.java)
        val form = binding<FragmentCreateGroupLeaderboardBinding>(create)
        // The backend's colours come first: the form sends the one picked.
        on(create, "the colours") { form.leaderboardList.childCount > 0 }
        form.groupNameEdit.setText(name)
        on(create, "the create button") { form.actionButton.isEnabled }
        form.actionButton.performClick()
        return create
    }

    /** The leaderboard tab's button that creates a group. */
    protected fun tapAddGroup() {
        openTab(MainTab.LEADERBOARD)
        var add: View? = null
        until("the add group button") { shown(activity); add = activity.findViewById(com.services.onlia.sense.R.id.addMemberButton); add?.isShown == true }
        add!!.performClick()
    }

    protected fun groupsOfTheTab(): RecyclerView {
        var groups: RecyclerView? = null
        until("the user's groups") {
            shown(activity)
            groups = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.id == com.services.onlia.sense.R.id.groupLeaderboardList && it.childCount > 0 }
            groups != null
        }
        return groups!!
    }
}

/** A group's name of blanks only: the backend refuses it and the create screen shows the code's message. */
@RunWith(RobolectricTestRunner::class)
class BlankGroupNameTest : GroupsOfTheTab() {
    @Test
    fun aBlankNameGetsTheCodesMessage() {
        startWithTheApp("bo@example.org")
        createGroup("   ")
        val message = app.getString(com.services.onlia.sense.R.string.create_group_inappropriate_content_message)
        until("the message") { alertDialog(message) != null }
        assertEquals(0, backend("api/v0/groups")["userGenerated"].asJsonArray.size())
    }
}

/**
 * A driver without a public profile taps to create a group: the complete-profile screen comes first,
 * refuses a licence less than 16 years after birth, saves the profile, and the create form follows.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest : GroupsOfTheTab() {
    @Test
    fun theProfileIsCheckedSavedAndTheCreateFormFollows() {
        startWithTheApp("cleo@example.org")
        tapAddGroup()
        val screen = opened(CompleteProfileActivity::class.java)
        val year = Year.now().value
        // Birth year, gender, licence type, licence year: each row opens its list.
        fun pick(title: Int, index: Int) {
            views(screen.window.decorView).first { v -> v.isClickable && views(v).any { (it as? TextView)?.text == screen.getString(title) } }.performClick()
            on(screen, "the list of ${screen.getString(title)}") { alertDialog { it.listView != null } != null }
            alertDialog { it.listView != null }!!.listView.performItemClick(null, index, index.toLong())
            pass(1)
        }
        pick(R.string.complete_profile_birth_year, 10)
        pick(R.string.complete_profile_gender, 0)
        pick(R.string.complete_profile_license_type, 2)
        pick(R.string.complete_profile_license_year, 20)
        val submit = views(screen.window.decorView).filterIsInstance<Button>().first()
        submit.performClick()
        pass(1)
        assertNotNull(alertDialog(screen.getString(R.string.complete_profile_error_dialog_message)))
        pick(R.string.complete_profile_license_year, 0)
        submit.performClick()
        until("the saved profile") { screen.isFinishing }
        val saved = backend("api/v0/users/${FirebaseAuth.getInstance().currentUser!!.uid}/profile")["user"].asJsonObject["publicProfile"].asJsonObject
        assertEquals(listOf("G", "$year", "Female", "${year - 26}"),
            listOf("licenseType", "licenseIssueYear", "gender", "birthYear").map { saved[it].asString })
        // The screen's result reaches the leaderboard tab, which opens the create form.
        shadowOf(activity).receiveResult(screen.intent, shadowOf(screen as Activity).resultCode, null)
        binding<FragmentCreateGroupLeaderboardBinding>(opened(GroupLeaderboardActivity::class.java))
    }
}

/** A member leaves a group from its leaderboard, reached from the leaderboard tab. */
@RunWith(RobolectricTestRunner::class)
class LeaveGroupTest : GroupsOfTheTab() {
    @Test
    fun leavingTheGroupRemovesItFromTheListAndTheBackend() {
        val owner = StandIn.newUser("opal@example.org")
        val id = StandIn.call("POST", "api/v0/groups", mapOf("name" to "Car club", "colorId" to 3), owner).asJsonObject["id"].asString
        val email = "leo@example.org"
        StandIn.verifyEmail(email, StandIn.newUser(email))
        StandIn.signInWithTheApp(email)
        send("PATCH", "api/v0/groups/$id/join", emptyMap<String, Any>())
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        openTab(MainTab.LEADERBOARD)
        val groups = groupsOfTheTab()
        views(groups.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        val screen = opened(GroupLeaderboardActivity::class.java)
        main.pause().stop()
        val leaderboard = binding<LeaderboardFragmentBinding2>(screen)
        on(screen, "the leave button") { leaderboard.retryButton.isShown }
        leaderboard.retryButton.performClick()
        until("the group left") { backend("api/v0/groups")["userGenerated"].asJsonArray.size() == 0 }
        until("the screen to close") { screen.isFinishing }
        // Back on the tab, which reloads its groups when it shows again.
        main.restart().resume()
        until("the group gone from the list") { !shown(activity).contains("Car club") && groups.childCount == 0 }
    }
}
