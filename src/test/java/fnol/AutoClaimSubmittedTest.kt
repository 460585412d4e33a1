package fnol

import android.view.View
import android.widget.EditText
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.FnolFragment
import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/**
 * The auto claim submitted: after the vehicle photo steps, an additional photo is picked and uploaded,
 * the incident description is sent and the claim submitted; it then shows in the auto claims history with its detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoClaimSubmittedTest : AutoClaimSteps() {
    @Test
    fun theAutoClaimIsSubmittedAndInTheHistory() {
        val activity = autoClaimAtDriverStep("ana")
        val claim = StandIn.backend.state.claims.values.single { it.user.email == "ana@example.org" }
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, AdditionalPhotosFragment.newInstance()).commitNow()
        activity.awaitStep<AdditionalPhotosFragment>()
        activity.pickPhoto(activity.findViewById(R.id.addPhotoView1)!!, "scratch")
        activity.findViewById<View>(R.id.submitButton)!!.performClick()

        activity.awaitStep<IncidentDescriptionFragment>()
        assertEquals(1, claim.documents.size)
        activity.findViewById<EditText>(R.id.policyDetailEditText)!!.setText("Rear-ended at a red light")
        StandIn.idleUntil { activity.findViewById<View>(R.id.policyDetailButton)!!.isEnabled }
        activity.findViewById<View>(R.id.policyDetailButton)!!.performClick()
        activity.awaitStep<FnolFragment>()
        assertEquals("Submitted" to "Rear-ended at a red light", claim.status to claim.description)

        val claims = claimsFromInsuranceTab()
        claims.click(claims.getString(R.string.claimsOptionAuto))
        claims.click(claims.getString(R.string.existingClaimOptionText))
        claims.click(claim.fileNumber!!)
        StandIn.idleUntil { claims.node("Rear-ended at a red light") != null }
    }
}
