package com.cyrano.sense.verification

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.cyrano.sense.presentation.feature.profile.completeprofile.CompleteProfileActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.time.Year

/** Steps a signed-in user takes on screens that the profile opens. One test a class. */
abstract class AccountStepsTest {

    /** Signs a new account in; the user's ID token. */
    protected fun signIn(email: String): String {
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        return signIn.result.user!!.getIdToken(false).result.token!!
    }

    /** The user's profile on the backend. */
    protected fun profile(token: String): JsonObject =
        StandIn.call("GET", "api/v0/users/${FirebaseAuth.getInstance().currentUser!!.uid}/profile", token = token).asJsonObject["user"].asJsonObject

    protected fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun <T : Any> until(next: () -> T?): T {
        var found: T? = null
        StandIn.idleUntil { found = next(); found != null }
        return found!!
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest : AccountStepsTest() {
    @Test
    fun theCodeSentBySmsVerifiesTheNumber() {
        val token = signIn("phone@example.org")
        val screen = Robolectric.buildActivity(SmsVerificationActivity::class.java).setup().get()
        views(screen.window.decorView).filterIsInstance<EditText>().first().setText("4165550100")
        views(screen.window.decorView).filterIsInstance<Button>().first { it.text == screen.getString(R.string.phone_number_verification_button) }.performClick()
        val codeScreen = until { screen.supportFragmentManager.findFragmentByTag("fragment_code_verification_tag")?.view }
        val code = until { StandIn.call("GET", "standin/outbox?to=%2B14165550100").asJsonArray.lastOrNull()?.asJsonObject?.get("code")?.asString }
        listOf(R.id.code_input_1, R.id.code_input_2, R.id.code_input_3, R.id.code_input_4).forEachIndexed { i, id ->
            codeScreen.findViewById<EditText>(id)!!.setText(code[i].toString())
        }
        until { screen.supportFragmentManager.findFragmentByTag("fragment_phone_verified_tag") }
        assertEquals("+14165550100", profile(token)["phoneNumber"].asString)
    }
}

@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest : AccountStepsTest() {
    @Test
    fun picksEachFieldChecksTheYearsAndSavesTheProfile() {
        val token = signIn("complete@example.org")
        val screen = Robolectric.buildActivity(CompleteProfileActivity::class.java).setup().get()
        val year = Year.now().value
        // Birth year, gender, licence type, licence year: each row opens its list.
        fun pick(title: Int, index: Int) {
            views(screen.window.decorView).first { v -> v.isClickable && views(v).any { (it as? android.widget.TextView)?.text == screen.getString(title) } }.performClick()
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
            idle()
        }
        pick(R.string.complete_profile_birth_year, 10)
        pick(R.string.complete_profile_gender, 0)
        pick(R.string.complete_profile_license_type, 2)
        pick(R.string.complete_profile_license_year, 20)
        val submit = views(screen.window.decorView).filterIsInstance<Button>().first()
        submit.performClick()
        idle()
        // A licence less than 16 years after birth is refused.
        assertEquals(screen.getString(R.string.complete_profile_error_dialog_message),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        pick(R.string.complete_profile_license_year, 0)
        submit.performClick()
        until { screen.isFinishing.takeIf { it } }
        assertEquals(200, shadowOf(screen as Activity).resultCode)
        val saved = profile(token)["publicProfile"].asJsonObject
        assertEquals(listOf("G", "$year", "Female", "${year - 26}"),
            listOf("licenseType", "licenseIssueYear", "gender", "birthYear").map { saved[it].asString })
    }
}
