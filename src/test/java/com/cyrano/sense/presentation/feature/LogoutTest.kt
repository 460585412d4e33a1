package com.cyrano.sense.presentation.feature

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.MainActivityBinding
import app.result2.Resource
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.dashboard.composable.LatestTripsView
import com.cyrano.sense.presentation.feature.profile.ProfileScreens
import com.cyrano.sense.splash.SplashScreenTest
import com.cyrano.sense.verification.SmsVerificationActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandIn
import java.time.Duration

/** Sign-in, opened by the app in a task of its own (nothing to go back to), for a signed-out user whose stored user is gone. */
private fun assertSignInInNewTask(next: Intent) {
    assertEquals(LoginActivity::class.java.name, next.component?.className)
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    assertNull(FirebaseAuth.getInstance().currentUser)
    val stored = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("user", Context.MODE_PRIVATE)
    assertEquals(emptyMap<String, Any?>(), stored.all)
}

/**
 * The session ends while the main screen shows (the sign-in service drops the user): the next call
 * that asks for a token broadcasts the expired session, and the app logs out.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredSessionTest : SplashScreenTest() {
    @Test
    fun theMainScreenLogsOutAndShowsSignIn() {
        signIn("expired@example.org", verified = true)
        val main = launchAndWait()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        FirebaseAuth.getInstance().signOut()
        // The profile tab asks for the user's token.
        // Frames come as time passes (the dashboard's compose views animate without end).
        fun <T : Any> frames(next: () -> T?) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); next() }
        val bar = frames { DataBindingUtil.findBinding<MainActivityBinding>(screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))?.bottomNav?.takeIf { it.getChildAt(0).hasOnClickListeners() } }
        (0 until bar.childCount).forEach { bar.getChildAt(it).performClick() }
        assertSignInInNewTask(frames { shadowOf(app).nextStartedActivity })
    }
}

/**
 * The backend ends the session while the main screen shows (the sign-in service drops the user's
 * sessions and refresh tokens): the app signs out and opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class BackendEndsSessionTest : SplashScreenTest() {
    @Test
    fun theMainScreenShowsSignIn() {
        signIn("ended@example.org", verified = true)
        val main = launchAndWait()
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        synchronized(StandIn.backend.state) {
            StandIn.backend.state.sessions.values.removeIf { it.account.email == "ended@example.org" }
            StandIn.backend.state.refreshTokens.values.removeIf { it.first.email == "ended@example.org" }
        }
        // The dashboard's next call is refused.
        assertSignInInNewTask(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); shadowOf(app).nextStartedActivity })
    }
}

/**
 * The user logs out from the profile tab's "My account"; signed in again, the account signs in on
 * another device, and the profile tab's refresh logs out as well; so does the trip list, opened by
 * the dashboard's "View all" under the latest trips, the personal details' "Change name" and the
 * SMS code page of "Add phone number".
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : ProfileScreens() {
    @Test
    fun logoutClearsTheSessionAndShowsSignIn() {
        personalDetails()
        tapRow(app.getString(R.string.logout))
        assertSignInInNewTask(started())

        // Signed in again, with the profile tab open; the backend answers the next call
        // 401 UsedByAnotherDevice, and the profile tab makes it.
        profileTab { signedIn() }
        StandIn.signIn(email) // the account signs in on another device
        tapRow(app.getString(R.string.profile_refresh))
        assertSignInInNewTask(started())

        // Signed in again with two trips on the dashboard; the account signs in on another
        // device, and the trip list makes the next call.
        shadowOf(app).clearNextStartedActivities() // the earlier main screens opened sign-in too
        signedIn { StandIn.trip(email, km = 12.0, hoursBeforeNoon = 24); StandIn.trip(email, km = 8.0, hoursBeforeNoon = 26) }
        until("the latest trips") { find<LatestTripsView>()?.trips is Resource.Ready }
        StandIn.signIn(email)
        find<LatestTripsView>()!!.allTripsClick()
        assertSignInInNewTask(started())

        // Signed in again, in the personal details' "Change name"; the account signs in on another
        // device, and the new name is refused.
        shadowOf(app).clearNextStartedActivities()
        profileTab { signedIn() }
        activity.findViewById<View>(R.id.myAccountArrow)!!.performClick()
        shows("Change name")
        form("Change name", R.id.input_first_name)
        StandIn.signIn(email)
        type(R.id.input_first_name, "Ada")
        type(R.id.input_last_name, "Lovelace")
        submit(R.id.input_first_name)
        assertSignInInNewTask(started())

        // Signed in again, on the SMS code page of "Add phone number"; the code is sent, the account
        // signs in on another device, and the right code is refused.
        shadowOf(app).clearNextStartedActivities()
        profileTab { signedIn() }
        activity.findViewById<View>(R.id.myAccountArrow)!!.performClick()
        shows("Change name")
        tapRow(app.getString(R.string.add_phone_number))
        val sms = open(SmsVerificationActivity::class.java, started())
        val (codeScreen, code) = sendCode(sms, "2505550142")
        StandIn.signIn(email)
        typeCode(codeScreen, code)
        assertSignInInNewTask(started())
    }
}

