package com.cyrano.sense.presentation.feature

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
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
 * Sign-in from the app's start: the launcher opens sign-in for a phone without a session, and the
 * user works its Compose screens through their semantics, as a screen reader or a finger does.
 */
abstract class LoginTest {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected lateinit var screen: Activity
    protected lateinit var login: org.robolectric.android.controller.ActivityController<LoginActivity>

    /** Starts the launcher activity and follows it to sign-in. */
    protected fun startSignIn() {
        Robolectric.buildActivity(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className).asSubclass(Activity::class.java)).setup()
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        login = Robolectric.buildActivity(LoginActivity::class.java, next).setup()
        screen = login.get()
    }

    protected fun nodes(): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots(screen.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** Types into the text field that shows [label]. */
    protected fun type(label: String, value: String) {
        val field = waitFor { nodes().firstOrNull { SemanticsActions.SetText in it.config && label in it.texts() } }
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        idle()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Taps what shows [text] (case aside). */
    protected fun tap(text: String) {
        val node = waitFor { nodes().firstOrNull { n -> n.texts().any { it.equals(text, true) } && SemanticsActions.OnClick in n.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    protected fun dialogMessage(): String = waitFor {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    protected fun nextScreen(): Intent = waitFor { shadowOf(app).nextStartedActivity }

    /** Waits until the screen shows [text]. */
    protected fun waitForText(text: String) = waitFor { nodes().firstOrNull { text in it.texts() } }

    /** Lets [seconds] pass on the main looper (screen transitions, sheets sliding in). */
    protected fun pass(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun <T : Any> waitFor(next: () -> T?): T {
        repeat(600) {
            idle()
            next()?.let { return it }
            Thread.sleep(25)
        }
        fail("nothing came within 15 s")
        throw AssertionError()
    }
}

@RunWith(RobolectricTestRunner::class)
class SignInWithPasswordTest : LoginTest() {
    @Test
    fun knownEmailAsksForPasswordThenOffersToConnectInsurance() {
        val email = "sign-in@example.org"
        StandIn.verifyEmail(email, StandIn.newUser(email))
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.sign_in))
        // A new driver has no insurance policy linked yet: the app offers to connect one.
        assertEquals(ConnectInsuranceActivity::class.java.name, nextScreen().component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SignInWrongPasswordTest : LoginTest() {
    @Test
    fun wrongPasswordShowsItsMessage() {
        val email = "wrong-password@example.org"
        StandIn.newUser(email)
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_password), "not-the-one")
        tap(app.getString(R.string.sign_in))
        assertEquals(app.getString(R.string.login_wrong_password_message), dialogMessage())
    }
}
