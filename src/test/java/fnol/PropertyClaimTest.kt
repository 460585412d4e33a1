package fnol

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dratetec.DatePickerListener
import app.dratetec.FnolDateTimeFragment
import app.dratetec.FnolDescriptionFragment
import app.dratetec.FnolOverviewFragment
import app.dratetec.FnolLocationFragment
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.insurance.view.FnolActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn
import standin.backend.Claim

/** A property claim (FNOL home) in FnolActivity, against the stand-in backend. */
abstract class PropertyClaimSteps {

    /** A signed-in user whose insurer account holds a home policy and an auto one (the Civic, policy "1<name>"). */
    protected fun signedInHomeCustomer(name: String) {
        val email = "$name@example.org"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to name, "password" to "pw",
            "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic", "year" to 2019,
                "policyId" to "P-1$name", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "1$name")),
            "homePolicies" to listOf(mapOf("addressLine1" to "12 Elm St", "city" to "Ottawa", "postalCode" to "K1A0B1",
                "province" to "ON", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "H-$name"))))
        StandIn.call("POST", "api/v0/insurance/login", mapOf("username" to name, "password" to "pw"),
            signIn.result.user!!.getIdToken(false).result.token)
    }

    /** FnolActivity as the claims screen starts it for a home claim (the claim type stored under "claim-type"). */
    private fun startPropertyClaim(): FragmentActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("claim-type", "HOME").commit()
        return Robolectric.buildActivity(FnolActivity::class.java).setup().get()
    }

    protected fun FragmentActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    protected inline fun <reified T : Fragment> FragmentActivity.awaitStep(): T {
        StandIn.idleUntil { step() is T && step()!!.isResumed }
        return step() as T
    }

    /** The claim of [name]'s home policy through its steps to the overview, as the insurer then holds it. */
    protected fun submitPropertyClaim(name: String): Pair<FragmentActivity, Claim> {
        signedInHomeCustomer(name)
        val activity = startPropertyClaim()

        // The property involved: the home policy from the backend; picking it moves on to the date.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        StandIn.idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.propertyButton)!!.performClick()
        val date = activity.awaitStep<FnolDateTimeFragment>()

        // The date (what the date picker's confirm hands on: two days ago) and the time (the time picker's OK).
        activity.findViewById<View>(R.id.titleInput)!!.performClick()
        StandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") != null }
        @Suppress("UNCHECKED_CAST")
        val datePicker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>
        DatePickerListener(datePicker, date)(MaterialDatePicker.todayInUtcMilliseconds() - 2 * 86_400_000L)
        datePicker.dismissNow()
        activity.findViewById<View>(R.id.descriptionInput)!!.performClick()
        StandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") != null }
        val timePicker = activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") as MaterialTimePicker
        timePicker.requireDialog().findViewById<Button>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        val state = date.getClaimStateProvider()!!
        assertEquals("H-$name", state.uiState.value.policyId)
        assertTrue(state.uiState.value.selectedTime != null && state.uiState.value.selectedDate != null)
        activity.findViewById<View>(R.id.submitButton)!!.performClick()

        // The location (as the place search hands it on); next creates the claim at the insurer.
        val location = activity.awaitStep<FnolLocationFragment>()
        location.getClaimStateProvider().updateState { it.copy(address = "12 Elm St, Ottawa", latitude = 45.4, longitude = -75.7, selectedLocation = "12 Elm St, Ottawa") }
        StandIn.idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<DamagePropertyFragment>()
        StandIn.idleUntil { StandIn.backend.state.claims.values.any { it.request["address"] == "12 Elm St, Ottawa" } }
        val claim = StandIn.backend.state.claims.values.single { it.request["address"] == "12 Elm St, Ottawa" }
        assertEquals("HOME" to "H-$name", claim.request["policyType"] to claim.request["policyNumber"])

        // After the damage steps, the description (at least ten characters) is sent and the claim submitted.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, FnolDescriptionFragment.newInstance()).commitNow()
        activity.awaitStep<FnolDescriptionFragment>()
        activity.findViewById<EditText>(R.id.policyDetailEditText)!!.setText("The basement flooded overnight")
        StandIn.idleUntil { activity.findViewById<View>(R.id.policyDetailButton)!!.isEnabled }
        activity.findViewById<View>(R.id.policyDetailButton)!!.performClick()
        activity.awaitStep<FnolOverviewFragment>()
        return activity to claim
    }
}

@RunWith(RobolectricTestRunner::class)
class PropertyClaimTest : PropertyClaimSteps() {
    @Test
    fun aPropertyClaimIsSubmittedToTheInsurer() {
        val (_, claim) = submitPropertyClaim("hana")
        assertEquals("Submitted" to "The basement flooded overnight", claim.status to claim.description)
    }
}

/** From the overview, the submitted claim is forwarded by email; an address that is no email gets the code's message. */
@RunWith(RobolectricTestRunner::class)
class ForwardPropertyClaimTest : PropertyClaimSteps() {
    @Test
    fun theClaimIsForwardedByEmail() {
        val (activity, claim) = submitPropertyClaim("ivo")
        activity.findViewById<View>(R.id.messageText)!!.performClick()
        val email = activity.findViewById<TextInputField>(R.id.inputField)!!
        email.setText("ivo-at-home")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertEquals(activity.getString(R.string.invalidEmailError), email.findViewById<TextView>(R.id.titleView)!!.text.toString())

        email.setText("ivo.adjuster@example.org")
        activity.findViewById<View>(R.id.confirmButton)!!.performClick()
        StandIn.idleUntil { StandIn.backend.state.outbox.any { it.to == "ivo.adjuster@example.org" } }
        assertTrue(StandIn.backend.state.outbox.single { it.to == "ivo.adjuster@example.org" }.text.contains(claim.fileNumber!!))
    }
}
