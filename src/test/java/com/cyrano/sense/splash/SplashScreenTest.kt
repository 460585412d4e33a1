package com.cyrano.sense.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AlertDialog
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.forceupdate.ForceUpdateActivity
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.LoginActivity
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/**
 * The app's start from its launcher: where the splash screen goes for each kind of session. The app
 * starts once per process (its trip detection session starts once), so each case is a class of its
 * own, which the build runs in a process of its own.
 */
abstract class SplashScreenTest {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Signs in with a new account, its email verified through the emailed code when asked. */
    protected fun signIn(email: String, verified: Boolean = false) {
        val token = StandIn.newUser(email)
        if (verified) StandIn.verifyEmail(email, token)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
    }

    /** Starts the launcher activity as a phone does and waits for what it shows or opens next. */
    protected fun <T : Any> launchAndWait(next: () -> T?): T {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component?.className)
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        return waitFor(next)
    }

    protected fun launchAndWait(): Intent = launchAndWait { shadowOf(app).nextStartedActivity }

    protected fun <T : Any> waitFor(next: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            next()?.let { return it }
            Thread.sleep(25)
        }
        fail("nothing came within 15 s")
        throw AssertionError()
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashWithoutSessionTest : SplashScreenTest() {
    @Test
    fun opensSignIn() {
        assertEquals(LoginActivity::class.java.name, launchAndWait().component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashUnverifiedEmailTest : SplashScreenTest() {
    @Test
    fun opensEmailVerification() {
        signIn("splash-unverified@example.org")
        assertEquals(PendingEmailVerificationActivity::class.java.name, launchAndWait().component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashVerifiedAccountTest : SplashScreenTest() {
    @Test
    fun opensMainScreen() {
        signIn("splash-verified@example.org", verified = true)
        assertEquals(MainActivity::class.java.name, launchAndWait().component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashForceUpdateTest : SplashScreenTest() {
    @Test
    fun belowMinimumVersionAsksForUpdateThenOpensStore() {
        StandIn.call("POST", "standin/remoteconfig", mapOf("min_app_version_android" to "9.2.0"))
        val dialog = launchAndWait { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val store = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class ForceUpdateScreenTest : SplashScreenTest() {
    @Test
    fun showsTheForceUpdatePage() {
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        val page = waitFor { find(screen.window.decorView) { it is WebView } as WebView? }
        waitFor { shadowOf(page).lastLoadedUrl?.takeIf { it == app.getString(R.string.url_force_update) } }
        waitFor { find(screen.window.decorView) { it is TextView && it.text.toString() == app.getString(R.string.force_update_title) } }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
