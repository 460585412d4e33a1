package fnol

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import app.dratetec.FnolDescriptionFragment
import app.dratetec.FnolLocationFragment
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** The location left out: the step says so and its next stays off, so no claim reaches the insurer. */
@RunWith(RobolectricTestRunner::class)
class MissingLocationTest : PropertyClaimSteps() {
    @Test
    fun aClaimWithoutLocationGetsTheStepsMessage() {
        val activity = propertyClaimAtLocation("uma")
        fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        idleUntil { activity.getString(R.string.noLocationSelected) in texts(activity.step()!!.requireView()) }
        assertFalse(activity.findViewById<View>(R.id.submitButton)!!.isEnabled)
        assertTrue(StandIn.backend.state.claims.values.none { it.user.email == "uma@example.org" })
    }
}

/** The number of damaged items chosen first and the photo second: the photo turns submit on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentDamageCountFirstTest : PropertyClaimSteps() {
    @Test
    fun thePhotoAfterTheCountTurnsSubmitOn() {
        val (activity, claim) = propertyClaimAtDamage("cyd")
        activity.findViewById<View>(R.id.cancelButton)!!.performClick()
        activity.awaitStep<DamageToContentFragment>()
        val content = (activity.step() as DamageToContentFragment).getClaimStateProvider().uiState
        val spinner = activity.findViewById<Spinner>(R.id.fnolSpinner)!!.apply { setSelection(2, false) }
        idleUntil { content.value.contentDamageImageMetaData.description == spinner.getItemAtPosition(2) }
        assertFalse(activity.findViewById<View>(R.id.fnolSubmitButton)!!.isEnabled)
        activity.pickPhoto(activity.findViewById(R.id.fnolPhotoSlot1)!!, "lamp")
        idleUntil { activity.findViewById<View>(R.id.fnolSubmitButton)!!.isEnabled }
        activity.findViewById<View>(R.id.fnolSubmitButton)!!.performClick()
        activity.awaitStep<FnolDescriptionFragment>()
        assertEquals(listOf("contentdamage") to "2", claim.documents.map { it.kind } to claim.quantityDamaged)
    }
}

/** The kitchen's uploaded photo deleted: back from the next area to the kitchen, back again and confirmed; the step before (location) shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteDamagePhotosTest : PropertyClaimSteps() {
    @Test
    fun theAreasPhotosAreDeletedAtTheInsurer() {
        val (activity, claim) = propertyClaimAtDamage("ola")
        activity.kitchenPhoto()
        activity.nextArea()
        assertEquals(listOf("kitchen"), claim.documents.map { it.kind })

        activity.newDamageStepAfter { activity.toolbarBack() }
        activity.toolbarBack()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.awaitStep<FnolLocationFragment>()
        assertTrue(claim.documents.isEmpty())
    }
}

/** From a claim's detail, "Email us about this claim" starts a mail about its file number. */
@RunWith(RobolectricTestRunner::class)
class EmailAboutClaimTest : PropertyClaimSteps() {
    @Test
    fun theClaimsDetailStartsAnEmailAboutIt() {
        val (_, claim) = submitPropertyClaim("eve")
        val claims = claimsFromInsuranceTab()
        claims.click(claims.getString(R.string.claimsOptionHome))
        claims.click(claims.getString(R.string.existingClaimOptionText))
        claims.click(claim.fileNumber!!)
        claims.click("Email us about this claim")
        idleUntil { shadowOf(claims).peekNextStartedActivity() != null }
        val chooser = shadowOf(claims).nextStartedActivity
        @Suppress("DEPRECATION") val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER to Intent.ACTION_SENDTO, chooser.action to mail.action)
        assertEquals("mailto:" to "File Number ${claim.fileNumber}", mail.data.toString() to mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}

/** The insurer refuses the kitchen photo's upload once: the step shows the error, and next again uploads it and moves on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RetryUploadTest : PropertyClaimSteps() {
    @Test
    fun aRefusedUploadSucceedsOnRetry() {
        val (activity, claim) = propertyClaimAtDamage("rio")
        activity.kitchenPhoto()
        StandIn.call("POST", "standin/outage", mapOf("path" to "api/v0/insurance/cyrano/policy/expressclaim/detail"))
        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        val display = activity.findViewById<ViewAnimator>(R.id.viewState)!!
        idleUntil { display.currentView.id == R.id.ui_state_server_error_view }
        assertTrue(claim.documents.isEmpty())

        StandIn.call("DELETE", "standin/outage")
        activity.nextArea()
        assertEquals(listOf("kitchen"), claim.documents.map { it.kind })
    }
}
