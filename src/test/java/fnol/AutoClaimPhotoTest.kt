package fnol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.claim.photo.AdditionalPhotosFragment
import app.claim.photo.ClaimFormFragment
import app.claim.photo.FnolFragment
import app.claim.photo.ClaimPhotoFragment
import app.claim.photo.DatePickerCallback
import app.claim.photo.FnolDateTimeFragment
import app.claim.photo.FnolLocationFragment
import app.permission2.setFileProviderAuthority
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.cyrano.insurance.view.fragment.fnol.auto.IncidentDescriptionFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.services.onlia.sense.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.io.File

/** An auto claim (FNOL car) in FnolActivity, against the stand-in backend. */
abstract class AutoClaimSteps : PropertyClaimSteps() {

    /** The auto claim of [name]'s Civic through the vehicle, date and location steps (the claim is then created at the insurer). */
    protected fun autoClaimAtDriverStep(name: String): FragmentActivity {
        signedInHomeCustomer(name)
        val app = ApplicationProvider.getApplicationContext<Context>()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("claim-type", "AUTO").commit()
        // What the dashboard stores at the app's start: the FileProvider that the camera and gallery write through.
        runBlocking { setFileProviderAuthority(app, app.packageName + ".provider") }
        val activity = Robolectric.buildActivity(FnolActivity::class.java).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        StandIn.idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.policyActionButton)!!.performClick()

        val date = activity.awaitStep<FnolDateTimeFragment>()
        activity.findViewById<View>(R.id.titleInput)!!.performClick()
        StandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") != null }
        @Suppress("UNCHECKED_CAST")
        val datePicker = activity.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>
        DatePickerCallback(datePicker, date)(MaterialDatePicker.todayInUtcMilliseconds() - 86_400_000L)
        datePicker.dismissNow()
        activity.findViewById<View>(R.id.descriptionInput)!!.performClick()
        StandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") != null }
        val timePicker = activity.supportFragmentManager.findFragmentByTag("TIME_PICKER") as MaterialTimePicker
        timePicker.requireDialog().findViewById<Button>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        StandIn.idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.performClick()

        val location = activity.awaitStep<FnolLocationFragment>()
        location.getClaimStateProvider().updateState { it.copy(address = "Rideau St, Ottawa", latitude = 45.43, longitude = -75.69, selectedLocation = "Rideau St, Ottawa", isLocationNextEnable = true) }
        StandIn.idleUntil { activity.findViewById<View>(R.id.submitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.submitButton)!!.performClick()
        activity.awaitStep<ClaimPhotoFragment>()
        StandIn.idleUntil { StandIn.backend.state.claims.values.any { it.request["address"] == "Rideau St, Ottawa" && it.user.email == "$name@example.org" } }
        return activity
    }

    /** Taps [slot], chooses "Choose from gallery" and answers the picker with a small JPEG. */
    protected fun FragmentActivity.pickPhoto(slot: View, picture: String) {
        // The step reads the FileProvider's authority from the settings store as it starts.
        val settled = System.currentTimeMillis() + 1_000
        StandIn.idleUntil { System.currentTimeMillis() > settled }
        slot.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val options = chooser.listView as ListView
        options.performItemClick(null, 1, 1L)
        StandIn.idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val file = File(cacheDir, "$picture.jpeg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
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

        activity.pickPhoto(activity.findViewById(R.id.viewIdSectionOnePhoto)!!, "licence")
        activity.findViewById<View>(R.id.viewIdSecondaryButton)!!.performClick()
        activity.awaitStep<ClaimFormFragment>()
        // The driver's information goes up through the claim's damage photo upload (RetryUseCase, uploadDamagePhotos).
        assertEquals(listOf("insured_driver_license.jpeg"), claim.documents.map { it.name })
    }
}
