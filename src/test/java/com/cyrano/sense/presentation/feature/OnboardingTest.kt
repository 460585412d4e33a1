package com.cyrano.sense.presentation.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.EmailVerificationSuccessBinding
import app.navigation3.MainTab
import app.providers.TabBarViewModel
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** The verified screen's binding: its title field is the title's view, its subtitle field the message's. */
@RunWith(RobolectricTestRunner::class)
class EmailVerifiedBindingTest : LoginTest() {
    @Test
    fun titleAndSubtitleAreTheTitleAndTheMessage() {
        val success = Robolectric.buildActivity(SuccessEmailVerificationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DataBindingUtil.findBinding<EmailVerificationSuccessBinding>(success.findViewById<View>(R.id.emailVerifiedTitle)!!)!!
        assertEquals(app.getString(R.string.email_verified_title), binding.titleText.text.toString())
        assertEquals(app.getString(R.string.email_verified_message), binding.subtitleText.text.toString())
    }
}

/** Done when: a new user registers, verifies the email, reaches the main screen, logs out and signs in again. */
@RunWith(RobolectricTestRunner::class)
class SignUpToMainScreenTest : LoginTest() {
    @Test
    fun newUserRegistersVerifiesReachesMainLogsOutAndSignsInAgain() {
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
        val mainScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainScreen.get()
        // The user logs out: the profile tab, its "My account" row, "Log out".
        fun <T : Any> frames(find: () -> T?): T = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); find() }
        val bar = frames { views(main.window.decorView).filterIsInstance<BottomNavigationBar>().firstOrNull()?.takeIf { it.getChildAt(0).hasOnClickListeners() } }
        val tabs = ViewModelProvider(main, main.viewModelFactory)[TabBarViewModel::class.java]
        (0 until bar.childCount).first { bar.getChildAt(it).performClick(); tabs.selectedPage.value == MainTab.PROFILE }
        frames { main.findViewById<View>(R.id.myAccountArrow)?.takeIf { it.isShown } }.performClick()
        var row: View? = frames { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == app.getString(R.string.logout) } }
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        next = nextScreen()
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Sign-in clears the task: the main screen goes.
        mainScreen.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        pass()
        // Signed out, the user signs in again on the sign-in screen that the app shows.
        screen = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.sign_in))
        assertEquals(ConnectInsuranceActivity::class.java.name, nextScreen().component?.className)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun findButton(activity: Activity): Button = views(activity.window.decorView).filterIsInstance<Button>().first()
}
