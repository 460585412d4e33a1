package fnol

import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.MainTab
import app.providers.TabBarViewModel
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The claims screen (compose) worked through its semantics. */
private fun composeRoots(v: View): List<ViewRootForTest> =
    if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

fun InsuranceClaimsActivity.node(text: String): SemanticsNode? =
    composeRoots(window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }

/** Clicks the text's node or the nearest clickable around it (the button in the card that shows the text). */
fun InsuranceClaimsActivity.click(text: String) {
    idleUntil { node(text) != null }
    var n: SemanticsNode? = node(text)
    while (n != null && nodes(n).none { it.config.getOrNull(SemanticsActions.OnClick) != null }) n = n.parent
    nodes(n!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
}

/**
 * Runs the main looper frame by frame as time passes, until [done]: the main screen animates without end, so
 * frames are paused (ShadowChoreographer) once it starts and each wait advances them itself.
 */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** Taps the view once it is enabled (performClick alone runs a disabled view's listener too, which no user can). */
fun View.tap() { idleUntil { isEnabled }; performClick() }

private fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

/** The claims screen as the insurance tab opens it: the signed-in user's main screen, the insurance tab chosen on its tab bar, its claims option tapped. */
fun claimsFromInsuranceTab(): InsuranceClaimsActivity {
    ShadowChoreographer.setPaused(true)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val bar = main.window.decorView.descendants().filterIsInstance<BottomNavigationBar>().single()
    val tabs = ViewModelProvider(main, main.viewModelFactory)[TabBarViewModel::class.java]
    idleUntil { bar.descendants().any { it.hasOnClickListeners() } }
    bar.descendants().filter { it.hasOnClickListeners() }.first { it.performClick(); tabs.selectedPage.value == MainTab.INSURANCE }
    idleUntil { main.findViewById<View?>(R.id.optionPayment)?.isShown == true }
    while (shadowOf(main).nextStartedActivity != null) Unit // what the main screen started as it showed
    main.findViewById<View>(R.id.optionPayment)!!.performClick()
    return Robolectric.buildActivity(InsuranceClaimsActivity::class.java, main.nextStarted(InsuranceClaimsActivity::class.java)).setup().get()
        .also { idleUntil { it.window.decorView.isAttachedToWindow } } // laid out at the next frame
}

/** The activity that [this] started next, checked to be of [type]. */
fun android.app.Activity.nextStarted(type: Class<*>): android.content.Intent {
    idleUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity.also { assertEquals(type.name, it.component?.className ?: it.toString()) }
}

/** Notify a new claim of the type [option] names: the FNOL flow (FnolActivity) that its start button starts. */
fun InsuranceClaimsActivity.startNewClaim(option: Int): FragmentActivity {
    click(getString(option))
    click(getString(R.string.notifyNewClaimOptionText))
    click(getString(R.string.notifyNewClaimStartButton))
    return Robolectric.buildActivity(FnolActivity::class.java, nextStarted(FnolActivity::class.java)).setup().get()
        .also { idleUntil { it.window.decorView.isAttachedToWindow } }
}
