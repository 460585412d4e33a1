package fnol

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewAnimator
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.AutoClaimFragment
import app.claim.photo.ClaimFormFragment
import app.claim.photo.FnolDamagePhotoFragment
import app.claim.photo.FnolFragment
import com.cyrano.insurance.view.fragment.fnol.AddPhotoView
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
 * The auto claim submitted: through the vehicle photo steps (the licence, the car's six photos, its damage and the other vehicle's photos uploaded), two additional photos are picked and uploaded,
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
        // The licence, the car's six photos, a photo of the car's damage, the other vehicle's damage and plate and two additional photos, all from the gallery;
        // each step's button is tapped once its photos turned it on.
        activity.pickPhoto(activity.findViewById(R.id.viewIdSectionOnePhoto)!!, "licence")
        activity.findViewById<View>(R.id.viewIdSecondaryButton)!!.tap()
        activity.awaitStep<ClaimFormFragment>()
        listOf(R.id.detailPhotoViewOne, R.id.detailPhotoViewTwo, R.id.detailPhotoViewThree, R.id.detailPhotoViewFour, R.id.detailPhotoViewFive, R.id.detailPhotoViewSix)
            .forEachIndexed { i, slot -> activity.pickPhoto(activity.findViewById(slot)!!, "car$i") }
        activity.findViewById<View>(R.id.submitButton)!!.tap()
        activity.awaitStep<FnolDamagePhotoFragment>()
        // The damage step shows its photo slots (the state display's content), and the picked photo in the first.
        idleUntil { activity.findViewById<ViewAnimator>(R.id.photoStatusView)!!.currentView.id == R.id.scrollView }
        activity.pickPhoto(activity.findViewById(R.id.addPhoto1)!!, "dent")
        idleUntil { activity.findViewById<AddPhotoView>(R.id.addPhoto1)!!.hasImage() }
        assertEquals(View.VISIBLE to View.GONE, activity.findViewById<View>(R.id.addPhoto2)!!.visibility to activity.findViewById<View>(R.id.addPhoto3)!!.visibility)
        activity.findViewById<View>(R.id.submitButton)!!.tap()
        activity.awaitStep<AutoClaimFragment>()
        // The other vehicle's damage and plate photos are drawn, and they turn its next on.
        activity.pickPhoto(activity.findViewById(R.id.screenPhotoView1)!!, "bumper")
        activity.pickPhoto(activity.findViewById(R.id.screenPhotoView11)!!, "plate")
        idleUntil { activity.findViewById<View>(R.id.screenActionButton)!!.isEnabled }
        assertTrue(listOf(R.id.screenPhotoView1, R.id.screenPhotoView11).all { activity.findViewById<AddPhotoView>(it)!!.hasImage() })
        activity.findViewById<View>(R.id.screenActionButton)!!.tap()
        activity.awaitStep<AdditionalPhotosFragment>()
        activity.pickPhoto(activity.findViewById(R.id.addPhotoView1)!!, "scratch")
        activity.pickPhoto(activity.findViewById(R.id.addPhotoView2)!!, "mirror")
        activity.findViewById<View>(R.id.submitButton)!!.tap()

        activity.awaitStep<IncidentDescriptionFragment>()
        assertEquals(listOf("driverslicense") + List(6) { "vehicle" } + listOf("damage", "othervehicle", "othervehicle", "additionalphotos", "additionalphotos"),
            claim.documents.map { it.kind })
        activity.findViewById<EditText>(R.id.policyDetailEditText)!!.setText("Rear-ended at a red light")
        idleUntil { activity.findViewById<View>(R.id.policyDetailButton)!!.isEnabled }
        activity.findViewById<View>(R.id.policyDetailButton)!!.tap()
        val submitted = activity.awaitStep<FnolFragment>()
        assertEquals("Submitted" to "Rear-ended at a red light", claim.status to claim.description)
        assertTrue(submitted.requireView().findViewById<TextView>(R.id.valueText)!!.text.contains("policy 1ana"))
        // The copy's email field types in the app theme's text colour (a theme without it gives colour 0, unseen).
        assertNotEquals(0, submitted.requireView().findViewById<EditText>(R.id.input_text)!!.currentTextColor)

        detailShowsLossDateAndFile(claim, R.string.claimsOptionAuto, "insured_driver_license.jpeg")
    }
}
