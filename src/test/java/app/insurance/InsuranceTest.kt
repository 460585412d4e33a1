package app.insurance

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.MainTab
import app.roots.InsuranceRootFragment
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/**
 * The insurance tab and the policy connect (insurer sign-in) screen, against the stand-in backend.
 * The app starts once per process, so each job is a class of its own.
 */
abstract class InsuranceTest {

    protected val theme = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar

    /**
     * A signed-in user whose insurer account ("$name@insurer.example", "pw") holds one auto policy,
     * signed in to the insurer too when asked; the user's ID token.
     */
    protected fun signedInCustomer(name: String, insurerSignedIn: Boolean = false): String {
        val email = "$name@example.org"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "$name@insurer.example", "password" to "pw",
            "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic", "year" to 2019,
                "policyId" to "P-$name", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "7$name"))))
        val token = signIn.result.user!!.getIdToken(false).result.token!!
        if (insurerSignedIn) StandIn.call("POST", "api/v0/insurance/login", mapOf("username" to "$name@insurer.example", "password" to "pw"), token)
        return token
    }

    /** The insurance tab's root as the main screen holds it, selected as its tab bar selects it; its host. */
    protected fun insuranceTab(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(theme)
        val main = controller.setup().get()
        val tab = InsuranceRootFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, MainTab.INSURANCE.pageTag).commitNow()
        tab.setFocusAcquired(true)
        StandIn.idleUntil { main.findViewById<View?>(R.id.optionClaim) != null }
        return main
    }

    /** Taps a tab's option and starts the screen it opens (NonBottomBarActivity), as the app does. */
    protected fun open(tab: AppCompatActivity, option: Int): NonBottomBarActivity {
        tab.findViewById<View>(option)!!.performClick()
        StandIn.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(NonBottomBarActivity::class.java, shadowOf(tab).nextStartedActivity)
        controller.get().setTheme(theme)
        return controller.setup().get()
    }

    /** The texts shown under [v]: its text views' and those its Compose views draw. */
    protected fun texts(v: View) = v.descendants().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } +
        v.descendants().filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    protected fun View.type(text: String) = descendants().filterIsInstance<EditText>().first().setText(text)

    protected fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    protected fun RecyclerView.row(button: Int = R.id.actionButton): View {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return getChildAt(0).findViewById<View>(button)!!
    }

}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class InsurerSignInConnectsPolicyTest : InsuranceTest() {
    @Test
    fun signingInToTheInsurerListsThePoliciesAndConnectsTheChosenOne() {
        val token = signedInCustomer("kim")
        val controller = Robolectric.buildActivity(InsuranceLoginActivity::class.java)
        controller.get().setTheme(theme)
        val activity = controller.setup().get()

        activity.findViewById<View>(R.id.primaryInput)!!.type("kim@insurer.example")
        activity.findViewById<View>(R.id.secondaryInput)!!.type("pw")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()

        // The insurer sign-in went through: the policies of the insurer account to connect show.
        val pages = activity.findViewById<ViewAnimator>(R.id.loadingAnimator)!!
        val list = activity.findViewById<RecyclerView>(R.id.viewIdListRecycler)!!
        StandIn.idleUntil { pages.displayedChild == 1 && list.adapter?.itemCount == 1 }

        list.row().performClick()
        StandIn.idleUntil { activity.isFinishing }
        val status = StandIn.call("GET", "api/v0/insurance/isLinked", token = token).asJsonObject
        assertTrue(status["linked"].asBoolean)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class WrongInsurerCredentialsTest : InsuranceTest() {
    @Test
    fun wrongInsurerCredentialsShowTheConnectError() {
        signedInCustomer("lee")
        val controller = Robolectric.buildActivity(InsuranceLoginActivity::class.java)
        controller.get().setTheme(theme)
        val activity = controller.setup().get()

        activity.findViewById<View>(R.id.primaryInput)!!.type("lee@insurer.example")
        activity.findViewById<View>(R.id.secondaryInput)!!.type("not-the-password")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()

        StandIn.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val pages = activity.findViewById<ViewAnimator>(R.id.loadingAnimator)!!
        assertEquals(0, pages.displayedChild) // still the sign-in page
        assertTrue(!activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class InsuranceTabTest : InsuranceTest() {
    @Test
    fun theInsuranceTabOffersTheUsersUnconnectedPolicies() {
        signedInCustomer("max", insurerSignedIn = true)
        val main = insuranceTab()
        main.findViewById<View>(R.id.optionClaim)!!.performClick()

        // Not connected yet: the policy connect screen opens with the insurer's auto policies.
        StandIn.idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(InsuranceLoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("insurance_connect")!!.contains("P-max"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class PolicyDocumentsTest : InsuranceTest() {
    @Test
    fun aPolicysDocumentOpensFromItsDetails() {
        val token = signedInCustomer("ada", insurerSignedIn = true)
        StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7ada"), token)
        val policies = open(insuranceTab(), R.id.optionProfile)
        val list = policies.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        StandIn.idleUntil { (list.adapter?.itemCount ?: 0) >= 1 }
        list.row().performClick()

        // The details list the documents that are files (the pink slip goes to the wallet instead).
        val documents = policies.findViewById<RecyclerView>(R.id.recyclerView)!!
        StandIn.idleUntil { documents.adapter?.itemCount == 1 }
        documents.row(R.id.documentIcon).performClick()
        val downloads = policies.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        StandIn.idleUntil { downloads.listFiles().orEmpty().any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Declarations") } }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class CashbackHistoryTest : InsuranceTest() {
    @Test
    fun theConnectedPolicysCashbackShows() {
        val token = signedInCustomer("cas", insurerSignedIn = true)
        StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7cas"), token)
        StandIn.trip("cas@example.org", km = 12.0) // a month scoring 80 or more earns the policy's cashback
        // Connected: the tab's claim option opens the cashback history.
        val history = open(insuranceTab(), R.id.optionClaim)

        val total = history.findViewById<TextView>(R.id.dateText)!!
        StandIn.idleUntil { total.isShown && total.text.isNotEmpty() }
        assertTrue(total.text.contains("5"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class EmptyInsurerPasswordTest : InsuranceTest() {
    @Test
    fun anEmptyPasswordGetsItsMessage() {
        signedInCustomer("eve")
        val activity = Robolectric.buildActivity(InsuranceLoginActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.primaryInput)!!.type("eve@insurer.example")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()

        val message = activity.getString(R.string.insurance_email_validation)
        StandIn.idleUntil { texts(activity.findViewById(R.id.secondaryInput)!!).contains(message) }
        assertEquals(0, activity.findViewById<ViewAnimator>(R.id.loadingAnimator)!!.displayedChild)
    }
}
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class BillOverviewTest : InsuranceTest() {
    @Test
    fun theBillShowsTheAmountDue() {
        val token = signedInCustomer("bo", insurerSignedIn = true)
        StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7bo"), token)
        val due = StandIn.call("GET", "api/v0/insurance/cyrano/billing", token = token).asJsonObject["billOverview"].asJsonObject["outstandingAmount"].asDouble
        val bill = open(insuranceTab(), R.id.optionPolicy)

        StandIn.idleUntil { texts(bill.window.decorView).any { it.contains("%.2f".format(due)) } }
    }
}
