package fnol

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.claim.photo.ClaimFormFragment
import app.claim.photo.ClaimPhotoFragment
import app.claim.photo.DatePickerCallback
import app.claim.photo.FnolDateTimeFragment
import app.claim.photo.FnolLocationFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/** An auto claim (FNOL car) in FnolActivity, against the stand-in backend. */
abstract class AutoClaimSteps : PropertyClaimSteps() {

    /** The auto claim of [name]'s Civic through the vehicle, date and location steps (the claim is then created at the insurer). */
    protected fun autoClaimAtDriverStep(name: String): FragmentActivity {
        signedInHomeCustomer(name)
        val activity = claimsFromInsuranceTab().startNewClaim(R.string.claimsOptionAuto)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.policyActionButton)!!.tap()

        val date = activity.awaitStep<FnolDateTimeFragment>()
        activity.findViewById<View>(R.id.titleInput)!!.tap()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") != null }
        @Suppress("UNCHECKED_CAST")
        val datePicker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>
        DatePickerCallback(datePicker, date)(pickedDay(1))
        datePicker.dismissNow()
        activity.findViewById<View>(R.id.descriptionInput)!!.tap()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") != null }
        (activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") as MaterialTimePicker).pick2334()
        idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.tap()

        activity.awaitStep<FnolLocationFragment>()
        StandIn.call("POST", "standin/places", mapOf("address" to "Rideau St, Ottawa", "latitude" to 45.43, "longitude" to -75.69))
        activity.choosePlace("Rideau", "Rideau St, Ottawa")
        idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.tap()
        activity.awaitStep<ClaimPhotoFragment>()
        idleUntil { StandIn.backend.state.claims.values.any { it.request["address"] == "Rideau St, Ottawa" && it.user.email == "$name@example.org" } }
        return activity
    }
}

/** The insured driver's licence, picked from the gallery, is uploaded to the claim; the form moves on to the car's photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are decoded as on a phone
class AutoClaimPhotoTest : AutoClaimSteps() {
    @Test
    fun aPickedLicencePhotoIsUploaded() {
        val activity = autoClaimAtDriverStep("kai")
        val claim = StandIn.backend.state.claims.values.single { it.user.email == "kai@example.org" }
        assertEquals("AUTO" to "1kai", claim.request["policyType"] to claim.request["policyNumber"])
        assertLossDateSent(claim)

        activity.pickPhoto(activity.findViewById(R.id.viewIdSectionOnePhoto)!!, "licence")
        activity.findViewById<View>(R.id.viewIdSecondaryButton)!!.tap()
        activity.awaitStep<ClaimFormFragment>()
        // The driver's information goes up through the claim's damage photo upload (RetryUseCase, uploadDamagePhotos) as the driver's licence.
        assertEquals(listOf("driverslicense" to "insured_driver_license.jpeg"), claim.documents.map { it.kind to it.name })
    }
}
