package app.insurance

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dratetec.ContractorListFragment
import app.dratetec.FnolOverviewFragment
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import fnol.PropertyClaimSteps
import fnol.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/** The contractors the insurer offers for a submitted property claim. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class ContractorDetailsTest : PropertyClaimSteps() {
    @Test
    fun theInsurersContractorOpensFromTheClaimOverview() {
        val (activity, _) = submitPropertyClaim("cody")
        assertFalse(activity.findViewById<View>(R.id.actionButton)!!.isShown) // no contractor offered: no next step
        // The insurer now offers a contractor; the claim overview asks for them when it shows, so it shows again.
        val site = StandIn.backend.url("standin/pages/dry-basements")
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "cody", "password" to "pw",
            "homePolicies" to StandIn.backend.state.insurers["cody"]!!.homePolicies,
            "contractors" to listOf(mapOf("name" to "Dry Basements Inc", "url" to site))))
        StandIn.call("POST", "api/v0/insurance/cyrano/login", mapOf("username" to "cody", "password" to "pw"),
            FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token)
        repeat(60) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) } // a second: what the shown overview started (the provider install) ends while it shows
        val overview = FnolOverviewFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, overview).commitNow()
        val next = overview.requireView().findViewById<View>(R.id.actionButton)!!
        idleUntil { next.isShown }
        next.performClick()

        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ContractorListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.listRecycler)!!
        val display = activity.findViewById<android.widget.ViewAnimator>(R.id.listViewState)!!
        idleUntil { list.adapter?.itemCount == 1 && display.currentView.id == R.id.listScroll } // the list's content shows, loading ended
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Dry Basements Inc", row.findViewById<android.widget.TextView>(R.id.cardImageTitle)!!.text.toString())
        row.performClick()
        assertEquals(site, shadowOf(activity).nextStartedActivity.dataString)
    }
}
