package app.insurance

import android.content.Intent
import android.view.View
import android.widget.ViewAnimator
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/** The insurance tab's option opens the insurer sign-in screen; the page it starts on. */
abstract class InsurerSessionTest : InsuranceTest() {
    protected fun insurerScreen(): InsuranceLoginActivity {
        val tab = insuranceTab()
        tab.findViewById<View>(R.id.optionClaim)!!.performClick()
        StandIn.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        val controller = Robolectric.buildActivity(InsuranceLoginActivity::class.java, shadowOf(tab).nextStartedActivity)
        controller.get().setTheme(theme)
        return controller.setup().get()
    }

    protected val InsuranceLoginActivity.page get() = findViewById<ViewAnimator>(R.id.loadingAnimator)!!.displayedChild
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class InsurerSessionExpiryTest : InsurerSessionTest() {
    @Test
    fun anExpiredInsurerSessionAsksForThePasswordAgain() {
        val token = signedInCustomer("ses")
        // Signed in to the insurer through the app, which keeps the insurer account's name.
        val login = Robolectric.buildActivity(InsuranceLoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.primaryInput)!!.type("ses@insurer.example")
        login.findViewById<View>(R.id.secondaryInput)!!.type("pw")
        login.findViewById<View>(R.id.confirmButton)!!.performClick()
        StandIn.idleUntil { login.page == 1 }
        StandIn.call("POST", "standin/insurer/customers/ses@insurer.example/signout", emptyMap<String, Any>())

        // The tab finds the insurer session expired and asks for that account's password again.
        val reAuth = insurerScreen()
        assertEquals("ses@insurer.example", reAuth.intent.getStringExtra("insurance_user_id"))
        assertEquals(2, reAuth.page)
        assertTrue(texts(reAuth.window.decorView).contains("ses@insurer.example"))
        reAuth.findViewById<View>(R.id.formSectionInput)!!.type("pw")
        reAuth.findViewById<View>(R.id.formSectionButton)!!.performClick()

        StandIn.idleUntil { reAuth.isFinishing }
        val policies = StandIn.call("GET", "api/v0/insurance/cyrano/policy/type/auto", token = token).asJsonObject
        assertEquals("P-ses", policies["autoPolicies"].asJsonArray.single().asJsonObject["policyId"].asString)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class BundleAndSaveTest : InsurerSessionTest() {
    @Test
    fun withoutAnAutoPolicyTheInsurerOffersToBundleAndSave() {
        val token = signedInCustomer("hom")
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "hom@insurer.example", "password" to "pw",
            "homePolicies" to listOf(mapOf("policyId" to "H-hom", "cyranoPolicyId" to "9hom"))))
        StandIn.call("POST", "api/v0/insurance/cyrano/login", mapOf("username" to "hom@insurer.example", "password" to "pw"), token)

        val screen = insurerScreen()
        assertEquals(3, screen.page)
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.preauth_money_back_no_insurance_title)))
        screen.findViewById<View>(R.id.viewIdBundleAndSave)!!.findViewById<View>(R.id.messageButton)!!.performClick()

        val quote = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, quote.action)
        assertEquals(screen.getString(R.string.url_car_insurance), quote.dataString)
    }
}
