package fnol

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation3.MainTab
import app.roots.InsuranceRootFragment
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The claims screen (compose) worked through its semantics. */
private fun composeRoot(v: View): ViewRootForTest? {
    if (v is ViewRootForTest) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
    return null
}

private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

fun InsuranceClaimsActivity.node(text: String): SemanticsNode? =
    nodes(composeRoot(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }

/** Clicks the text's node or the nearest clickable around it (the button in the card that shows the text). */
fun InsuranceClaimsActivity.click(text: String) {
    StandIn.idleUntil { node(text) != null }
    var n: SemanticsNode? = node(text)
    while (n != null && nodes(n).none { it.config.getOrNull(SemanticsActions.OnClick) != null }) n = n.parent
    nodes(n!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
}

/** The claims screen as the insurance tab opens it: the tab root as the main screen holds it, its claims option tapped. */
fun claimsFromInsuranceTab(): InsuranceClaimsActivity {
    val main = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
    }.setup().get()
    val tab = InsuranceRootFragment()
    main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, MainTab.INSURANCE.pageTag).commitNow()
    tab.setFocusAcquired(true)
    StandIn.idleUntil { main.findViewById<View?>(R.id.optionPayment) != null }
    while (shadowOf(main).nextStartedActivity != null) Unit // what earlier screens started (a claim's steps: the gallery, the settings page)
    main.findViewById<View>(R.id.optionPayment)!!.performClick()
    return Robolectric.buildActivity(InsuranceClaimsActivity::class.java, main.nextStarted(InsuranceClaimsActivity::class.java)).setup().get()
}

/** The activity that [this] started next, checked to be of [type]. */
fun android.app.Activity.nextStarted(type: Class<*>): android.content.Intent {
    StandIn.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity.also { assertEquals(type.name, it.component?.className ?: it.toString()) }
}

/** Notify a new claim of the type [option] names: the FNOL flow (FnolActivity) that its start button starts. */
fun InsuranceClaimsActivity.startNewClaim(option: Int): FragmentActivity {
    click(getString(option))
    click(getString(R.string.notifyNewClaimOptionText))
    click(getString(R.string.notifyNewClaimStartButton))
    return Robolectric.buildActivity(FnolActivity::class.java, nextStarted(FnolActivity::class.java)).setup().get()
}
