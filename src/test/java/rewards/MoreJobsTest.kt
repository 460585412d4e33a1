package rewards

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditGroupLeaderboardFragmentBinding
import app.databinding.FragmentGroupLeaderboardInviteBinding
import app.navigation3.MainTab
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.leaderboard.GroupLeaderboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The main screen of a user who signed in on the app's sign-in screen, so that the app stores its user. */
abstract class SignedInWithTheApp : FromMainScreen() {
    protected fun startWithTheApp(email: String, prepare: () -> Unit = {}) {
        StandIn.verifyEmail(email, StandIn.newUser(email))
        StandIn.signInWithTheApp(email)
        prepare()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
}

abstract class OwnGroup : SignedInWithTheApp() {
    protected lateinit var groupId: String

    protected fun openOwnGroup(email: String, name: String): GroupLeaderboardActivity {
        startWithTheApp(email) { groupId = send("POST", "api/v0/groups", mapOf("name" to name, "colorId" to 1)).asJsonObject["id"].asString }
        openTab(MainTab.LEADERBOARD)
        var groups: RecyclerView? = null
        until("the user's groups") {
            shown(activity)
            groups = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.isShown && it.id == com.services.onlia.sense.R.id.groupLeaderboardList && it.childCount > 0 }
            groups != null
        }
        views(groups!!.getChildAt(0)).first { it.hasOnClickListeners() }.performClick()
        return opened(GroupLeaderboardActivity::class.java)
    }

    protected inline fun <reified B : ViewDataBinding> binding(screen: Activity): B {
        var found: B? = null
        until("${B::class.java.simpleName} on screen") { shown(screen); found = views(screen.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }.firstOrNull(); found != null }
        return found!!
    }

    /** From the invite screen, its footer opens the group's edit screen. */
    protected fun openEdit(invite: GroupLeaderboardActivity): EditGroupLeaderboardFragmentBinding {
        binding<FragmentGroupLeaderboardInviteBinding>(invite).footerText.performClick()
        return binding(invite)
    }
}

@RunWith(RobolectricTestRunner::class)
class InviteLinkTest : OwnGroup() {
    @Test
    fun theGroupsInviteLinkIsMadeAndShared() {
        val invite = binding<FragmentGroupLeaderboardInviteBinding>(openOwnGroup("ivy@example.org", "Weekend drivers"))
        until("the invite link") { invite.titleText.text.startsWith("https://") }
        val link = invite.titleText.text.toString()
        // The short link that the short-link service made leads to the group's deep link.
        assertEquals("http://www.carrier.example/safe-driving-app/group?id=$groupId",
            StandIn.call("GET", "dynamiclinks/v1/resolve?shortLink=$link").asJsonObject["link"].asString)
        invite.inviteButton.performClick()
        var shared: Intent? = null
        until("the share sheet") { shared = shadowOf(app).nextStartedActivity; shared?.action == Intent.ACTION_CHOOSER }
        val text = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(app.getString(com.services.onlia.sense.R.string.invite_link_share_text).format(link), text)
    }
}

@RunWith(RobolectricTestRunner::class)
class EditGroupTest : OwnGroup() {
    @Test
    fun renamingTheGroupReachesTheBackend() {
        val screen = openOwnGroup("eddy@example.org", "Old name")
        val edit = openEdit(screen)
        var field: EditText? = null
        on(screen, "the group's name field") { field = views(edit.root).filterIsInstance<EditText>().firstOrNull { it.isShown }; field != null }
        field!!.setText("New name")
        edit.titleText.performClick()
        until("the renamed group") { backend("api/v0/groups/$groupId")["groupName"].asString == "New name" }
        assertEquals(1, backend("api/v0/groups/$groupId")["colorId"].asInt)
        until("the screen to close") { screen.isFinishing }
    }
}

@RunWith(RobolectricTestRunner::class)
class DeleteGroupTest : OwnGroup() {
    @Test
    fun deletingTheGroupRemovesItFromTheUsersGroups() {
        val screen = openOwnGroup("dora@example.org", "Short lived")
        val edit = openEdit(screen)
        var delete: View? = null
        on(screen, "the delete button") { delete = (edit.recyclerView.adapter?.itemCount ?: 0).takeIf { it > 0 }?.let { views(edit.recyclerView).lastOrNull { it.hasOnClickListeners() } }; delete != null }
        delete!!.performClick()
        var confirm: android.widget.Button? = null
        until("the confirmation") { confirm = alertDialog(app.getString(com.services.onlia.sense.R.string.edit_group_delete_group_title))?.getButton(android.content.DialogInterface.BUTTON_POSITIVE); confirm != null }
        confirm!!.performClick()
        until("the group gone") { backend("api/v0/groups")["userGenerated"].asJsonArray.size() == 0 }
        until("the screen to close") { screen.isFinishing }
    }
}
