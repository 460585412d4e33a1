package rewards

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.group.create.CreateGroupFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rewards.Screens.descendants
import rewards.Screens.host
import rewards.Screens.signedIn
import rewards.Screens.texts
import standin.StandIn

/** Creating a group leaderboard, joined to the app's graph, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GroupTest {

    @Test
    fun creatingAGroupSendsItToTheBackend() {
        val token = signedIn("gus")
        val fragment = CreateGroupFragment()
        val activity = host(fragment)
        val screen = activity.window.decorView.descendants()
        screen.filterIsInstance<EditText>().first().setText("Night owls")
        val colors = screen.filterIsInstance<RecyclerView>().first()
        StandIn.idleUntil { activity.texts(); colors.childCount > 0 }
        colors.getChildAt(0).performClick()
        val binding = fragment.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
        val create = binding.javaClass.getField("actionButton").get(binding) as View
        StandIn.idleUntil { create.isEnabled }
        create.performClick()
        StandIn.idleUntil { "Night owls" in StandIn.call("GET", "api/v0/groups", token = token).toString() }
    }
}
