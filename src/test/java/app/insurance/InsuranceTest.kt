package app.insurance

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.MainTab
import app.roots.InsuranceRootFragment
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/**
 * The insurance tab, the insurer sign-in (policy connect) screen and the screens the tab opens,
 * against the stand-in backend. The app starts once per process, so each job is a class of its own.
 */
@Config(application = start.PhoneProcessApp::class)
abstract class InsuranceTest {

    private val theme = com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
    protected lateinit var token: String

    /**
     * A signed-in user whose insurer account ("$name@insurer.example", "pw") holds one auto policy,
     * signed in to the insurer too when asked, and that policy connected when asked.
     */
    protected fun signedInCustomer(name: String, insurerSignedIn: Boolean = false, connected: Boolean = false) {
        val email = "$name@example.org"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "$name@insurer.example", "password" to "pw",
            "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic", "year" to 2019,
                "policyId" to "P-$name", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "7$name"))))
        token = signIn.result.user!!.getIdToken(false).result.token!!
        if (insurerSignedIn || connected) StandIn.call("POST", "api/v0/insurance/login", mapOf("username" to "$name@insurer.example", "password" to "pw"), token)
        if (connected) StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7$name"), token)
    }

    protected fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(theme)
        return controller.setup().get()
    }

    /** The insurer sign-in screen, its fields filled and confirmed. */
    protected fun insurerSignIn(username: String, password: String): InsuranceLoginActivity = start(InsuranceLoginActivity::class.java).apply {
        findViewById<TextInputField>(R.id.primaryInput)!!.setText(username)
        findViewById<TextInputField>(R.id.secondaryInput)!!.setText(password)
        findViewById<View>(R.id.confirmButton)!!.performClick()
    }

    protected fun linked() = StandIn.call("GET", "api/v0/insurance/isLinked", token = token).asJsonObject["linked"].asBoolean

    protected val InsuranceLoginActivity.page get() = findViewById<ViewAnimator>(R.id.loadingAnimator)!!.displayedChild

    /** The insurance tab's root as the main screen holds it, selected as its tab bar selects it; its host. */
    protected fun insuranceTab(): AppCompatActivity {
        val main = start(AppCompatActivity::class.java)
        val tab = InsuranceRootFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, MainTab.INSURANCE.pageTag).commitNow()
        tab.setFocusAcquired(true)
        StandIn.idleUntil { main.findViewById<View?>(R.id.optionClaim) != null }
        return main
    }

    /** Taps the tab's [option] and starts the screen it opens ([type]), as the app does. */
    protected fun <A : Activity> open(option: Int, type: Class<A>): A {
        val tab = insuranceTab()
        tab.findViewById<View>(option)!!.performClick()
        StandIn.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        val next = shadowOf(tab).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        return start(type, next)
    }

    protected fun open(option: Int) = open(option, NonBottomBarActivity::class.java)

    /** The texts shown under [v]: its text views' and those its Compose views draw. */
    protected fun texts(v: View) = v.descendants().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } +
        nodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun nodes(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return v.descendants().filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Taps the Compose node that shows [text]. */
    protected fun tap(v: View, text: String) {
        fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        nodes(v).first { text in it.texts() && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    protected fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    protected fun RecyclerView.row(button: Int = R.id.actionButton): View {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return getChildAt(0).findViewById<View>(button)!!
    }
}

@RunWith(RobolectricTestRunner::class)
class InsurerSignInConnectsPolicyTest : InsuranceTest() {
    @Test
    fun signingInToTheInsurerListsThePoliciesAndConnectsTheChosenOne() {
        signedInCustomer("kim")
        val activity = insurerSignIn("kim@insurer.example", "pw")
        // Signed in: the insurer account's policies to connect show.
        val list = activity.findViewById<RecyclerView>(R.id.viewIdListRecycler)!!
        StandIn.idleUntil { activity.page == 1 && list.adapter?.itemCount == 1 }
        list.row().performClick()
        StandIn.idleUntil { activity.isFinishing }
        assertTrue(linked())
    }
}

@RunWith(RobolectricTestRunner::class)
class ConnectPolicyFromOnboardingTest : InsuranceTest() {
    @Test
    fun theOnboardingConnectsAPolicyThroughTheInsurerSignIn() {
        signedInCustomer("ona")
        val onboarding = start(ConnectInsuranceActivity::class.java)
        tap(onboarding.window.decorView, onboarding.getString(R.string.onboarding_connect_button_label))
        // The app opens the main screen and, over it, the policy connect screen.
        StandIn.idleUntil { shadowOf(onboarding).peekNextStartedActivity() != null }
        val connect = start(NonBottomBarActivity::class.java, generateSequence { shadowOf(onboarding).nextStartedActivity }
            .first { it.component!!.className == NonBottomBarActivity::class.java.name })
        val (email, password) = connect.window.decorView.descendants().filterIsInstance<TextInputField>()
        email.setText("ona@insurer.example"); password.setText("pw")
        connect.findViewById<View>(R.id.twoStepButton)!!.performClick()
        val list = connect.findViewById<RecyclerView>(R.id.twoStepList)!!
        StandIn.idleUntil { list.isShown && list.adapter?.itemCount == 1 }
        list.row().performClick()
        StandIn.idleUntil { connect.isFinishing }
        assertTrue(linked())
    }
}

@RunWith(RobolectricTestRunner::class)
class WrongInsurerCredentialsTest : InsuranceTest() {
    @Test
    fun wrongInsurerCredentialsShowTheConnectError() {
        signedInCustomer("lee")
        val activity = insurerSignIn("lee@insurer.example", "not-the-password")
        StandIn.idleUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals(0, activity.page) // still the sign-in page
        assertTrue(!activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class EmptyInsurerPasswordTest : InsuranceTest() {
    @Test
    fun anEmptyPasswordGetsItsMessage() {
        signedInCustomer("eve")
        val activity = insurerSignIn("eve@insurer.example", "")
        val message = activity.getString(R.string.insurance_email_validation)
        StandIn.idleUntil { texts(activity.findViewById(R.id.secondaryInput)!!).contains(message) }
        assertEquals(0, activity.page)
    }
}

@RunWith(RobolectricTestRunner::class)
class InsuranceTabTest : InsuranceTest() {
    @Test
    fun theInsuranceTabOffersTheUsersUnconnectedPolicies() {
        signedInCustomer("max", insurerSignedIn = true)
        // Not connected yet: the policy connect screen opens with the insurer's auto policies.
        val connect = open(R.id.optionClaim, InsuranceLoginActivity::class.java)
        assertTrue(connect.intent.getStringExtra("insurance_connect")!!.contains("P-max"))
        assertEquals(1, connect.page)
    }
}

@RunWith(RobolectricTestRunner::class)
class PolicyDocumentsTest : InsuranceTest() {
    @Test
    fun aPolicysDocumentOpensFromItsDetails() {
        signedInCustomer("ada", connected = true)
        val policies = open(R.id.optionProfile)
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
class CashbackHistoryTest : InsuranceTest() {
    @Test
    fun theConnectedPolicysCashbackShows() {
        signedInCustomer("cas", connected = true)
        StandIn.trip("cas@example.org", km = 12.0) // a month scoring 80 or more earns the policy's cashback
        // Connected: the tab's claim option opens the cashback history.
        val total = open(R.id.optionClaim).findViewById<TextView>(R.id.dateText)!!
        StandIn.idleUntil { total.isShown && total.text.isNotEmpty() }
        assertTrue(total.text.contains("5"))
    }
}
