package app.insurance

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.*
import android.widget.*
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.MainTab
import app.providers.TabBarViewModel
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.androidcore.customview.ViewStateDisplay
import com.cyrano.insurance.view.InsuranceLoginActivity
import app.payment.ui.CashbackHistoryFragment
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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
     * A signed-in user whose insurer account ("$name@insurer.example", "pw") holds one auto policy
     * (and a home policy when asked), signed in to the insurer too when asked, and that policy connected when asked.
     */
    protected fun signedInCustomer(name: String, insurerSignedIn: Boolean = false, connected: Boolean = false, home: Boolean = false,
                                   withTheApp: Boolean = false): Intent? {
        val email = "$name@example.org"
        val idToken = StandIn.newUser(email)
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "$name@insurer.example", "password" to "pw",
            "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic", "year" to 2019,
                "policyId" to "P-$name", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "7$name")),
            "homePolicies" to listOfNotNull(if (home) mapOf("addressLine1" to "12 Elm St", "city" to "Ottawa", "postalCode" to "K1A0B1", "province" to "ON",
                "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "H-$name") else null)))
        // Signed in on the app's sign-in screen (what it opens next), or with the sign-in service.
        val next = if (withTheApp) StandIn.verifyEmail(email, idToken).let { StandIn.signInWithTheApp(email) }
            else FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1").let { until { it.isComplete }; null }
        token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
        if (insurerSignedIn || connected) StandIn.call("POST", "api/v0/insurance/login", mapOf("username" to "$name@insurer.example", "password" to "pw"), token)
        if (connected) StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7$name"), token)
        return next
    }

    protected fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(theme)
        return controller.setup().get().also { until { it.window.decorView.isAttachedToWindow } } // laid out at the next frame
    }

    /** Runs the main looper, frame by frame as time passes (the main screen animates without end), until [done]. */
    protected fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** The insurer sign-in screen as the insurance tab's connect button opens it, its fields filled and confirmed. */
    protected fun insurerSignIn(username: String, password: String): InsuranceLoginActivity {
        val main = insuranceTab()
        main.findViewById<View>(R.id.secondLargeButton)!!.performClick()
        return opened(main, InsuranceLoginActivity::class.java).apply {
            findViewById<TextInputField>(R.id.primaryInput)!!.setText(username)
            findViewById<TextInputField>(R.id.secondaryInput)!!.setText(password)
            findViewById<View>(R.id.confirmButton)!!.performClick()
        }
    }

    protected fun linked() = StandIn.call("GET", "api/v0/insurance/isLinked", token = token).asJsonObject["linked"].asBoolean

    protected val InsuranceLoginActivity.page get() = findViewById<ViewAnimator>(R.id.loadingAnimator)!!.displayedChild

    private var main: MainActivity? = null

    /** The main screen as the signed-in user reaches it, the insurance tab chosen on its tab bar. */
    protected fun insuranceTab(): MainActivity = main ?: run {
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main = it }
        val bar = main.window.decorView.descendants().filterIsInstance<BottomNavigationBar>().single()
        val tabs = ViewModelProvider(main, main.viewModelFactory)[TabBarViewModel::class.java]
        until { bar.descendants().any { it.hasOnClickListeners() } }
        bar.descendants().filter { it.hasOnClickListeners() }.first { it.performClick(); tabs.selectedPage.value == MainTab.INSURANCE }
        until { main.findViewById<View?>(R.id.optionClaim)?.isShown == true }
        main
    }

    /** The next screen of [type] that the app starts from [from], created from the app's intent. */
    protected fun <A : Activity> opened(from: Activity, type: Class<A>): A {
        var next: Intent? = null
        until { next = shadowOf(from).nextStartedActivity; next?.component?.className == type.name }
        return start(type, next)
    }

    /** Taps the tab's [option] and starts the screen it opens ([type]), as the app does. */
    protected fun <A : Activity> open(option: Int, type: Class<A>): A {
        val tab = insuranceTab()
        tab.findViewById<View>(option)!!.performClick()
        return opened(tab, type)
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

    /** The texts of the dialogs showing: the dashboard's prompts come when its data does, over a screen's dialog or under it. */
    protected fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    protected fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    protected fun RecyclerView.row(button: Int = R.id.actionButton, at: Int = 0): View {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        scrollToPosition(at); measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(button)!!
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
        until { activity.page == 1 && list.adapter?.itemCount == 1 }
        list.row().performClick()
        until { activity.isFinishing }
        assertTrue(linked())
    }
}

@RunWith(RobolectricTestRunner::class)
class ConnectPolicyFromOnboardingTest : InsuranceTest() {
    @Test
    fun theOnboardingConnectsAPolicyThroughTheInsurerSignIn() {
        // Signed in on the app's sign-in screen with no policy connected: the app goes on to the onboarding.
        val next = signedInCustomer("ona", withTheApp = true)!!
        assertEquals(ConnectInsuranceActivity::class.java.name, next.component!!.className)
        val onboarding = start(ConnectInsuranceActivity::class.java, next)
        tap(onboarding.window.decorView, onboarding.getString(R.string.onboarding_connect_button_label))
        // The app opens the main screen and, over it, the policy connect screen.
        val connect = opened(onboarding, NonBottomBarActivity::class.java)
        val (email, password) = connect.window.decorView.descendants().filterIsInstance<TextInputField>()
        email.setText("ona@insurer.example"); password.setText("pw")
        connect.findViewById<View>(R.id.twoStepButton)!!.performClick()
        val list = connect.findViewById<RecyclerView>(R.id.twoStepList)!!
        until { list.isShown && list.adapter?.itemCount == 1 }
        list.row().performClick()
        until { connect.isFinishing }
        assertTrue(linked())
    }
}

@RunWith(RobolectricTestRunner::class)
class WrongInsurerCredentialsTest : InsuranceTest() {
    @Test
    fun anEmptyPasswordGetsItsMessageAndAWrongOneTheConnectError() {
        signedInCustomer("lee")
        val activity = insurerSignIn("lee@insurer.example", "")
        val password = activity.findViewById<TextInputField>(R.id.secondaryInput)!!
        until { texts(password).contains(activity.getString(R.string.insurance_email_validation)) }
        password.setText("not-the-password")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        until { dialogTexts().contains(activity.getString(R.string.connect_error_title)) }
        assertEquals(0, activity.page) // still the sign-in page
        assertTrue(!activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class InsuranceTabTest : InsuranceTest() {
    @Test
    fun theInsuranceTabConnectsTheUsersPolicyAndShowsItsCashback() {
        signedInCustomer("max", insurerSignedIn = true)
        // Not connected yet: the policy connect screen opens with the insurer's auto policies.
        val connect = open(R.id.optionClaim, InsuranceLoginActivity::class.java)
        assertTrue(connect.intent.getStringExtra("insurance_connect")!!.contains("P-max"))
        assertEquals(1, connect.page)
        val list = connect.findViewById<RecyclerView>(R.id.viewIdListRecycler)!!
        until { list.adapter?.itemCount == 1 }
        list.row().performClick()
        // Connected: the tab opens the cashback history.
        val cashback = opened(insuranceTab(), NonBottomBarActivity::class.java)
        until { cashback.supportFragmentManager.findFragmentByTag("fragment_insurance") is CashbackHistoryFragment }
        assertTrue(linked())
    }
}

/** The connected user's policies (the auto one first, then the home one): a policy's details and its document that is a file. */
abstract class PolicyDocumentsTest : InsuranceTest() {
    /** The policies screen, the policy at [at] tapped (its [button]) to open its details. */
    protected fun details(name: String, at: Int, button: Int): Activity {
        signedInCustomer(name, connected = true, home = true)
        val policies = open(R.id.optionProfile)
        val list = policies.findViewById<RecyclerView>(R.id.listRecyclerView)!!
        until { list.adapter?.itemCount == 2 }
        list.row(button, at).performClick()
        return policies
    }

    protected fun openDocument(name: String, at: Int, button: Int, policy: String) {
        val policies = details(name, at, button)
        // The details list the documents that are files (an auto policy's pink slip goes to the wallet instead).
        val documents = policies.findViewById<RecyclerView>(R.id.recyclerView)!!
        until { documents.adapter?.itemCount == 1 }
        documents.row(R.id.documentIcon).also { assertNotNull((it as ImageView).drawable) }.performClick()
        val downloads = policies.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        until { downloads.listFiles().orEmpty().any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Policy $policy") } }
    }
}

@RunWith(RobolectricTestRunner::class)
class AutoPolicyDocumentsTest : PolicyDocumentsTest() {
    @Test
    fun anAutoPolicysDocumentOpensFromItsDetails() = openDocument("ada", 0, R.id.actionButton, "7ada")
}

@RunWith(RobolectricTestRunner::class)
class HomePolicyDocumentsTest : PolicyDocumentsTest() {
    @Test
    fun aHomePolicysDocumentOpensFromItsDetails() = openDocument("hal", 1, R.id.policyButton, "H-hal")
}

@RunWith(RobolectricTestRunner::class)
class PolicyDocumentsDownTest : PolicyDocumentsTest() {
    @Test
    fun theDetailsShowTheServerErrorWhenTheDocumentsFailToLoad() {
        StandIn.call("POST", "standin/outage", mapOf("path" to "api/v0/insurance/cyrano/policy/type/auto/documents"))
        val policies = details("dot", 0, R.id.actionButton)
        until { policies.window.decorView.descendants().filterIsInstance<ViewStateDisplay>()
            .any { it.isShown && it.currentView.id == R.id.ui_state_server_error_view } }
    }
}

@RunWith(RobolectricTestRunner::class)
class PinkSlipToWalletTest : PolicyDocumentsTest() {
    @Test
    fun addToWalletSavesTheAutoPolicysPinkSlipAsAPass() {
        val policies = details("pia", 0, R.id.actionButton)
        until { policies.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
        policies.findViewById<View>(R.id.addToWalletButton)!!.descendants().first { it.hasOnClickListeners() }.performClick()
        val downloads = policies.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        until { downloads.listFiles().orEmpty().any { it.name.endsWith(".pkpass") } }
        // No app here opens passes: the app offers to look for one.
        until { dialogTexts().contains(policies.getString(R.string.label_download_title)) }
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
        until { total.isShown && total.text.isNotEmpty() }
        assertTrue(total.text.contains("5"))
        until { total.rootView.findViewById<RecyclerView>(R.id.policiesList)!!.childCount == 1 } // the month's row, under the total
    }
}

@RunWith(RobolectricTestRunner::class)
class InsuranceTabBackTest : InsuranceTest() {
    @Test
    fun backOnTheInsuranceTabAsksBeforeLeavingTheApp() {
        signedInCustomer("bo")
        val main = insuranceTab()
        main.onBackPressed()
        until { dialogTexts().contains(main.getString(R.string.exit_application_app_name)) }
        assertTrue(!main.isFinishing)
    }
}
