package fnol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dratetec.DatePickerListener
import app.dratetec.FnolDateTimeFragment
import app.dratetec.FnolDescriptionFragment
import app.dratetec.FnolOverviewFragment
import app.dratetec.FnolLocationFragment
import app.permission2.setFileProviderAuthority
import com.cyrano.androidcore.customview.TextInputField
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import standin.backend.Claim
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/** A property claim (FNOL home) in FnolActivity, against the stand-in backend. */
abstract class PropertyClaimSteps {

    /** A signed-in user whose insurer account holds a home policy and an auto one (the Civic, policy "1<name>"). */
    protected fun signedInHomeCustomer(name: String) {
        val email = "$name@example.org"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        idleUntil { signIn.isComplete }
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to name, "password" to "pw",
            "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic", "year" to 2019,
                "policyId" to "P-1$name", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "1$name")),
            "homePolicies" to listOf(mapOf("addressLine1" to "12 Elm St", "city" to "Ottawa", "postalCode" to "K1A0B1",
                "province" to "ON", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to "H-$name"))))
        StandIn.call("POST", "api/v0/insurance/login", mapOf("username" to name, "password" to "pw"),
            signIn.result.user!!.getIdToken(false).result.token)
        // What the dashboard stores at the app's start: the FileProvider that the camera and gallery write through.
        val app = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { setFileProviderAuthority(app, app.packageName + ".provider") }
    }

    /** FnolActivity as the insurance tab's claims screen starts it for a home claim. */
    private fun startPropertyClaim(): FragmentActivity = claimsFromInsuranceTab().startNewClaim(R.string.claimsOptionHome)

    /** The day of loss that the date step picked (the day of the picker's UTC midnight); the time step picks 23:34. */
    protected lateinit var lossDay: LocalDate

    /** [days] days before today, as the date picker hands it on; kept as [lossDay]. */
    protected fun pickedDay(days: Int): Long = (MaterialDatePicker.todayInUtcMilliseconds() - days * 86_400_000L)
        .also { lossDay = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }

    /** The time picker (a 12-hour clock) set to 11:34 PM and confirmed. */
    protected fun MaterialTimePicker.pick2334() {
        requireDialog().findViewById<View>(com.google.android.material.R.id.material_clock_period_pm_button)!!.performClick()
        hour = 23; minute = 34
        requireDialog().findViewById<Button>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
    }

    /** The date of loss reached the insurer as the day and the 24-hour time picked. */
    protected fun assertLossDateSent(claim: Claim) {
        val sent = claim.request["claimDate"].toString()
        assertTrue(sent, Regex("${lossDay}T23:34:00\\.0[+-]\\d{4}").matches(sent))
    }

    /** The claim's detail (opened from the claims screen's existing claims of [option]) shows its date of loss and the file [file]. */
    protected fun detailShowsLossDateAndFile(claim: Claim, option: Int, file: String) {
        val claims = claimsFromInsuranceTab()
        claims.click(claims.getString(option))
        claims.click(claims.getString(R.string.existingClaimOptionText))
        claims.click(claim.fileNumber!!)
        idleUntil { claims.node(claim.description!!) != null }
        assertTrue(claims.node(DateTimeFormatter.ofPattern("MMM dd, yyyy").format(lossDay)) != null)
        assertTrue(claims.node(file) != null)
    }

    protected fun FragmentActivity.step(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    protected inline fun <reified T : Fragment> FragmentActivity.awaitStep(): T {
        idleUntil { step() is T && step()!!.isResumed }
        return step() as T
    }

    /** The claim of [name]'s home policy through the property, date and time steps to the location step. */
    protected fun propertyClaimAtLocation(name: String): FragmentActivity {
        signedInHomeCustomer(name)
        val activity = startPropertyClaim()

        // The property involved: the home policy from the backend; picking it moves on to the date.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.propertyButton)!!.performClick()
        val date = activity.awaitStep<FnolDateTimeFragment>()

        // The date (what the date picker's confirm hands on: two days ago) and the time (23:34, the time picker's OK).
        activity.findViewById<View>(R.id.titleInput)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") != null }
        @Suppress("UNCHECKED_CAST")
        val datePicker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>
        DatePickerListener(datePicker, date)(pickedDay(2))
        datePicker.dismissNow()
        activity.findViewById<View>(R.id.descriptionInput)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") != null }
        (activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") as MaterialTimePicker).pick2334()
        val state = date.getClaimStateProvider()!!
        assertEquals("H-$name", state.uiState.value.policyId)
        assertTrue(state.uiState.value.selectedTime != null)
        assertEquals(DateTimeFormatter.ofPattern("MMM d, yyyy").format(lossDay), state.uiState.value.selectedDate)
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<FnolLocationFragment>()
        return activity
    }

    /** The claim through the location step (as the place search hands it on): next creates the claim at the insurer; the damage step. */
    protected fun propertyClaimAtDamage(name: String): Pair<FragmentActivity, Claim> {
        val activity = propertyClaimAtLocation(name)
        activity.choosePlace("12 elm", "12 Elm St, Ottawa, ON K1A0B1") // the home policy's address, as the place search finds it
        idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<DamagePropertyFragment>()
        idleUntil { StandIn.backend.state.claims.values.any { it.user.email == "$name@example.org" } }
        val claim = StandIn.backend.state.claims.values.single { it.user.email == "$name@example.org" }
        assertEquals(Triple("HOME", "H-$name", "12 Elm St, Ottawa, ON K1A0B1"), Triple(claim.request["policyType"], claim.request["policyNumber"], claim.request["address"]))
        return activity to claim
    }

    /** On the location step: [typed] typed into its place search, and [place] chosen from the places it lists. */
    protected fun FragmentActivity.choosePlace(typed: String, place: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val search = step()!!.childFragmentManager.findFragmentById(R.id.autocompleteFragment)!!.requireView()
        views(search).filterIsInstance<EditText>().single().setText(typed)
        idleUntil { views(search).any { it !is EditText && (it as? TextView)?.text?.toString() == place } }
        views(search).first { it !is EditText && (it as? TextView)?.text?.toString() == place }.performClick()
    }

    /** The claim through its damage steps ([damage] on the property damage step, then skipped on) and its description, submitted: the overview. */
    protected fun submitPropertyClaim(name: String, damage: FragmentActivity.() -> Unit = {}): Pair<FragmentActivity, Claim> {
        val (activity, claim) = propertyClaimAtDamage(name)
        activity.damage()
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        activity.awaitStep<DamageToContentFragment>()
        activity.findViewById<View>(R.id.fnolCancelButton)!!.performClick()

        // The description (at least ten characters) is sent and the claim submitted.
        activity.awaitStep<FnolDescriptionFragment>()
        activity.findViewById<EditText>(R.id.policyDetailEditText)!!.setText("The basement flooded overnight")
        idleUntil { activity.findViewById<View>(R.id.policyDetailButton)!!.isEnabled }
        activity.findViewById<View>(R.id.policyDetailButton)!!.performClick()
        activity.awaitStep<FnolOverviewFragment>()
        return activity to claim
    }

    /** Taps [slot], chooses "Choose from gallery" and answers the picker with a small JPEG. */
    protected fun FragmentActivity.pickPhoto(slot: View, picture: String) {
        // The step reads the FileProvider's authority from the settings store as it starts.
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        slot.tap()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        (chooser.listView as ListView).performItemClick(null, 1, 1L)
        idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(cacheDir, "$picture.jpeg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** On the property damage step: the kitchen chosen as the area and a photo of it picked from the gallery. */
    protected fun FragmentActivity.kitchenPhoto() {
        findViewById<Spinner>(R.id.vehicleSpinner)!!.setSelection(1, false)
        pickPhoto(findViewById(R.id.photoFrontView)!!, "kitchen")
        idleUntil { findViewById<View>(R.id.nextButton)!!.isEnabled }
    }

    /** Waits for the property damage step that [action] opens anew (another area). */
    protected fun FragmentActivity.newDamageStepAfter(action: () -> Unit) {
        val before = step()
        action()
        idleUntil { step() !== before && step() is DamagePropertyFragment && step()!!.isResumed }
    }

    /** The damage step's next: the area's photos uploaded, the next area's step. */
    protected fun FragmentActivity.nextArea() = newDamageStepAfter { findViewById<View>(R.id.nextButton)!!.performClick() }

    /** The current step's toolbar navigation (back) tapped. */
    protected fun FragmentActivity.toolbarBack() {
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        val back = { all(all(step()!!.requireView()).filterIsInstance<Toolbar>().first()).filterIsInstance<ImageButton>().firstOrNull() }
        idleUntil { back() != null } // the step's bindings are applied at its first frame
        back()!!.performClick()
    }
}

/** With the phone west of UTC (America/Toronto), the day picked is the day that reaches the insurer. */
@RunWith(RobolectricTestRunner::class)
class PropertyClaimTest : PropertyClaimSteps() {
    @Test
    fun aPropertyClaimIsSubmittedToTheInsurer() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"))
        try {
            val (activity, claim) = submitPropertyClaim("hana")
            assertEquals("Submitted" to "The basement flooded overnight", claim.status to claim.description)
            assertLossDateSent(claim)
            // The overview names the claim by the reference that its history and detail use.
            assertTrue(activity.step()!!.requireView().findViewById<TextView>(R.id.valueText)!!.text.contains(claim.fileNumber!!))
        } finally {
            TimeZone.setDefault(zone)
        }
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
        idleUntil { StandIn.backend.state.outbox.any { it.to == "ivo.adjuster@example.org" } }
        assertTrue(StandIn.backend.state.outbox.single { it.to == "ivo.adjuster@example.org" }.text.contains(claim.fileNumber!!))
    }
}
