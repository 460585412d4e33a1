package com.cyrano.sense.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.presentation.feature.LoginActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/**
 * The app's start from its launcher: where the splash screen goes for each kind of session. The app
 * starts once per process (its trip detection session starts once), so each case is a class of its
 * own, which the build runs in a process of its own.
 */
abstract class SplashScreenTest {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Signs in with a new account whose email is not verified yet. */
    protected fun signInUnverified(email: String) {
        StandIn.newUser(email)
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
        signInUnverified("splash-unverified@example.org")
        assertEquals(PendingEmailVerificationActivity::class.java.name, launchAndWait().component?.className)
    }
}
