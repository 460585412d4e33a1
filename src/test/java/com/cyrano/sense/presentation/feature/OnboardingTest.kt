package com.cyrano.sense.presentation.feature

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.account.SendEmailVerificationActivity
import com.cyrano.sense.account.SuccessEmailVerificationActivity
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandIn

/** The emails that the sign-in service sent to [email], by kind (VERIFY_EMAIL, PASSWORD_RESET). */
private fun codesSent(email: String, kind: String) = StandIn.call("GET", "identity/v1/oobCodes").asJsonObject["oobCodes"].asJsonArray
    .map { it.asJsonObject }.filter { it["email"].asString == email && it["requestType"].asString == kind }.map { it["oobCode"].asString }

private fun registered(email: String) =
    StandIn.call("POST", "identity/v1/accounts:createAuthUri", mapOf("identifier" to email)).asJsonObject["registered"].asBoolean

@RunWith(RobolectricTestRunner::class)
class RegisterValidationTest : LoginTest() {
    @Test
    fun badEmailEmptyNamesAndShortPasswordGetTheirMessages() {
        startSignIn()
        type(app.getString(R.string.hint_email), "not-an-email")
        tap(app.getString(R.string.continue_label))
        waitForText(app.getString(R.string.onboarding_social_login_email_error))
        type(app.getString(R.string.hint_email), "validation@example.org")
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "abc")
        tap(app.getString(R.string.confirm))
        waitForText(app.getString(R.string.onboarding_register_enter_first_name))
        waitForText(app.getString(R.string.onboarding_register_enter_last_name))
        waitForText(app.getString(R.string.invalid_password_error_text))
        assertTrue(!registered("validation@example.org"))
    }
}

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : LoginTest() {
    @Test
    fun forgotPasswordSendsTheResetEmail() {
        val email = "forgot@example.org"
        StandIn.newUser(email)
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        tap(app.getString(R.string.forgot_password))
        waitForText(app.getString(R.string.onboarding_forgot_password_title))
        pass()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.onboarding_reset_password_btn))
        assertEquals(app.getString(R.string.password_reset_sent_message), dialogMessage())
        assertEquals(1, codesSent(email, "PASSWORD_RESET").size)
    }
}

@RunWith(RobolectricTestRunner::class)
class SocialAccountExistsTest : LoginTest() {
    @Test
    fun emailOfAGoogleAccountShowsTheBottomSheet() {
        val email = "social@example.org"
        StandIn.call("POST", "identity/v1/accounts:signInWithIdp", mapOf("postBody" to "providerId=google.com&email=$email"))
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        val label = app.getString(R.string.onboarding_social_account_exists_label)
        // The sheet can be dismissed (and so is shown) once it has slid in.
        // Hidden, the sheet waits below the screen; shown, it has slid up into it.
        waitFor { pass(); nodes().firstOrNull { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && it.boundsInRoot.bottom <= nodes().first().size.height } }
    }
}

@RunWith(RobolectricTestRunner::class)
class UnverifiedEmailTest : LoginTest() {
    @Test
    fun signInBeforeVerifyingOffersToResendTheEmail() {
        val email = "unverified@example.org"
        StandIn.newUser(email)
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.sign_in))
        val next = nextScreen()
        assertEquals(SendEmailVerificationActivity::class.java.name, next.component?.className)
        val pending = Robolectric.buildActivity(SendEmailVerificationActivity::class.java, next).setup().get()
        pending.findViewById<TextView>(R.id.emailVerificationTitle)!!.performClick()
        assertEquals(app.getString(R.string.email_verification_sent_message), dialogMessage())
        assertEquals(1, codesSent(email, "VERIFY_EMAIL").size)
    }
}

/** Done when: a new user registers, verifies the email, reaches the main screen, is logged out and signs in again. */
@RunWith(RobolectricTestRunner::class)
class SignUpToMainScreenTest : LoginTest() {
    @Test
    fun newUserRegistersVerifiesReachesMainIsLoggedOutAndSignsInAgain() {
        val email = "whole-way@example.org"
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_first_name), "Ada")
        type(app.getString(R.string.hint_last_name), "Driver")
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.confirm))
        var next = nextScreen()
        assertEquals(PendingEmailVerificationActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(PendingEmailVerificationActivity::class.java, next).setup()
        // The screen sent the verification email; the user opens its link.
        val code = waitFor { codesSent(email, "VERIFY_EMAIL").firstOrNull() }
        StandIn.call("POST", "identity/v1/accounts:update", mapOf("oobCode" to code))
        next = nextScreen()
        assertEquals(SuccessEmailVerificationActivity::class.java.name, next.component?.className)
        val success = Robolectric.buildActivity(SuccessEmailVerificationActivity::class.java, next).setup().get()
        findButton(success).performClick()
        next = nextScreen()
        assertEquals(ConnectInsuranceActivity::class.java.name, next.component?.className)
        Robolectric.buildActivity(ConnectInsuranceActivity::class.java, next).setup().get().onBackPressedDispatcher.onBackPressed()
        next = nextScreen()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The session ends (the token service says so): the main screen logs the user out.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("Intent_Expired_Session"))
        repeat(20) { pass() }
        assertNull(FirebaseAuth.getInstance().currentUser)
        main.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        pass()
        // Signed out, the user signs in again.
        shadowOf(app).clearNextStartedActivities()
        screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.sign_in))
        assertEquals(ConnectInsuranceActivity::class.java.name, nextScreen().component?.className)
    }

    private fun findButton(activity: Activity): Button {
        fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(activity.window.decorView).filterIsInstance<Button>().first()
    }
}
