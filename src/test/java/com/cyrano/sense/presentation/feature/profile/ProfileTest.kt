package com.cyrano.sense.presentation.feature.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.notifications.NotificationCenterInboxFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** The profile tab's screens as the app opens them, signed in, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** A new account, signed in on this phone: its email. */
    private fun signedIn(name: String): String {
        val email = "$name-${System.nanoTime()}@example.com"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        signIn.result
        return email
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(v: View, match: (View) -> Boolean): T? = when {
        match(v) -> @Suppress("UNCHECKED_CAST") (v as T)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find<T>(v.getChildAt(it), match) }
        else -> null
    }

    /** The row that shows [text]: the view the user taps. */
    private fun row(root: View, text: String): View {
        var v: View? = find<View>(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on the screen: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v!!
    }

    private fun screen(activity: FragmentActivity) = activity.window.decorView

    /** The notification centre, as the dashboard's bell opens it: over the whole screen. */
    private fun inbox(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        return host.setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationCenterInboxFragment()).commitNow()
        }
    }

    @Test
    fun theNotificationCentreListsTheMessagesAndOpensOne() {
        val email = signedIn("inbox")
        StandIn.trip(email, km = 12.0) // the first trip earns a badge, which leaves a message
        val activity = inbox()
        StandIn.idleUntil { texts(screen(activity)).any { it.startsWith("New badge: ") } }

        val title = texts(screen(activity)).first { it.startsWith("New badge: ") }
        row(screen(activity), title).performClick()
        StandIn.idleUntil { activity.supportFragmentManager.fragments.any { it is app.di.notifications.NotificationCenterDetailFragment } }
        val detail: Fragment = activity.supportFragmentManager.fragments.single()
        StandIn.idleUntil { texts(detail.requireView()).contains(title) }
    }
}
