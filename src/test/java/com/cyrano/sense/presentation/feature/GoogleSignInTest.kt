package com.cyrano.sense.presentation.feature

import android.app.Activity
import android.content.Intent
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.norsatia.android.trips.drive
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import java.util.Base64

/** Sign-in from the launcher, then its Google button, as a new Google account does. */
abstract class GoogleSignUp : LoginTest() {
    /** Signs up as [email] with Google; gives the screen that the app opens next. */
    protected fun signUpWithGoogle(email: String): Intent {
        startSignIn()
        tap(app.getString(R.string.onboarding_button_label_continue_with_google))
        // The app signs the Google client out first, then opens Google's account picker for a result.
        val picker = waitFor { pass(); shadowOf(screen).nextStartedActivityForResult?.takeIf { it.requestCode != -1 } }
        shadowOf(app).clearNextStartedActivities()
        // What Google's account picker answers: the account with its ID token (a JWT with the email).
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"$email","name":"Grace Hopper"}""".toByteArray())
        val account = GoogleSignInAccount.zaa("g-1", "h.$claims.s", email, "Grace Hopper", "Grace", "Hopper", null, 4102444800L, "g-1", emptySet<com.google.android.gms.common.api.Scope>())
        // The picker covers sign-in until the user has chosen; sign-in then comes back with the answer.
        login.pause().stop()
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        login.restart().resume()
        repeat(40) { pass(); Thread.sleep(100) }
        return waitFor { pass(); shadowOf(app).nextStartedActivity?.takeUnless { it.component?.className?.endsWith("SignInHubActivity") == true } }
    }
}

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : GoogleSignUp() {
    @Test
    fun newGoogleAccountSignsUpAndIsOfferedToConnectInsurance() {
        val email = "google-driver@example.org"
        // Signed up with the sign-in service and the backend, the new driver is offered to connect a policy.
        assertEquals(ConnectInsuranceActivity::class.java.name, signUpWithGoogle(email).component?.className)
        assertEquals(listOf("google.com"), StandIn.call("POST", "identity/v1/accounts:createAuthUri", mapOf("identifier" to email))
            .asJsonObject["signinMethods"].asJsonArray.map { it.asString })
    }
}

/** A driver who has just signed up with Google drives: the trip reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignUpDriveTest : GoogleSignUp() {
    @Test
    fun theFirstDriveIsUploaded() {
        signUpWithGoogle("google-drive@example.org")
        drive()
        StandIn.idleUntil { StandIn.backend.state.uploads.isNotEmpty() }
        val driver = StandIn.backend.state.users.values.single { it.account.email == "google-drive@example.org" }
        assertEquals(1, StandIn.backend.state.tripsOf(driver).size)
    }
}
