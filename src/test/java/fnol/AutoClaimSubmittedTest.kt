package fnol

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.AutoClaimFragment
import app.claim.photo.ClaimFormFragment
import app.claim.photo.FnolDamagePhotoFragment
import app.claim.photo.FnolFragment
import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/**
 * The auto claim submitted: through the vehicle photo steps (the licence and the other vehicle's photo uploaded), an additional photo is picked and uploaded,
 * the incident description is sent and the claim submitted (the screen names its policy); it then shows in the auto claims history with its detail
 * (its date of loss and its files).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoClaimSubmittedTest : AutoClaimSteps() {
    @Test
    fun theAutoClaimIsSubmittedAndInTheHistory() {
        val activity = autoClaimAtDriverStep("ana")
        val claim = StandIn.backend.state.claims.values.single { it.user.email == "ana@example.org" }
        // The licence, then the car's photos and its damage passed on without photos; a photo of the other vehicle, uploaded.
        activity.pickPhoto(activity.findViewById(R.id.viewIdSectionOnePhoto)!!, "licence")
        activity.findViewById<View>(R.id.viewIdSecondaryButton)!!.performClick()
        activity.awaitStep<ClaimFormFragment>()
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<FnolDamagePhotoFragment>()
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<AutoClaimFragment>()
        activity.pickPhoto(activity.findViewById(R.id.screenPhotoView1)!!, "bumper")
        activity.findViewById<View>(R.id.screenActionButton)!!.performClick()
        activity.awaitStep<AdditionalPhotosFragment>()
        activity.pickPhoto(activity.findViewById(R.id.addPhotoView1)!!, "scratch")
        activity.findViewById<View>(R.id.submitButton)!!.performClick()

        activity.awaitStep<IncidentDescriptionFragment>()
        assertEquals(listOf("driverslicense", "othervehicle", "additionalphotos"), claim.documents.map { it.kind })
        activity.findViewById<EditText>(R.id.policyDetailEditText)!!.setText("Rear-ended at a red light")
        idleUntil { activity.findViewById<View>(R.id.policyDetailButton)!!.isEnabled }
        activity.findViewById<View>(R.id.policyDetailButton)!!.performClick()
        val submitted = activity.awaitStep<FnolFragment>()
        assertEquals("Submitted" to "Rear-ended at a red light", claim.status to claim.description)
        assertTrue(submitted.requireView().findViewById<TextView>(R.id.valueText)!!.text.contains("policy 1ana"))
        // The copy's email field types in the app theme's text colour (a theme without it gives colour 0, unseen).
        assertNotEquals(0, submitted.requireView().findViewById<EditText>(R.id.input_text)!!.currentTextColor)

        detailShowsLossDateAndFile(claim, R.string.claimsOptionAuto, "insured_driver_license.jpeg")
    }
}
