package com.cyrano.sense.presentation.feature.profile

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.notifications.NotificationCenterInboxFragment
import app.di.singleton.Router
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import com.cyrano.sense.pushnotifications.NotificationActivity
import com.cyrano.sense.web.WebViewActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import java.time.Duration

/** The profile tab's screens as the app opens them, signed in, against the stand-in backend. */
abstract class ProfileScreens {

    /** A new account, signed in on this phone: its email. */
    protected fun signedIn(name: String): String {
        val email = "$name-${System.nanoTime()}@example.com"
        StandIn.newUser(email)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        signIn.result
        return email
    }

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun <T : View> find(v: View, match: (View) -> Boolean): T? = when {
        match(v) -> @Suppress("UNCHECKED_CAST") (v as T)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find<T>(v.getChildAt(it), match) }
        else -> null
    }

    /** The row that shows [text]: the view the user taps. */
    protected fun row(root: View, text: String): View {
        var v: View? = find<View>(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" on the screen: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v!!
    }

    protected fun screen(activity: FragmentActivity) = activity.window.decorView

    /** The screens outside the tabs, as the app opens them (NonBottomBarActivity with its destination). */
    protected fun nonTabbed(dest: NonBottomBarActivityDest): FragmentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NonBottomBarActivity::class.java)
            .putExtras(bundleOf("non_tabbed_activity_navigate_to_fragment" to dest))
        val host = Robolectric.buildActivity(NonBottomBarActivity::class.java, intent)
        // The manifest gives NonBottomBarActivity no theme yet (part G's main screen theme comes with the main screen).
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        return host.setup().get()
    }

    /** Runs the main looper, letting its clock run (the chat paces its messages with delays), until [done]. */
    protected fun waitUntil(what: () -> Any?, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; ${what()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    protected fun waitForText(activity: FragmentActivity, match: (String) -> Boolean): String {
        waitUntil({ "the screen shows ${texts(screen(activity))}" }) { texts(screen(activity)).any(match) }
        return texts(screen(activity)).first(match)
    }

    /** The next activity that [activity] starts. */
    protected fun nextStarted(activity: FragmentActivity): Intent {
        var next: Intent? = null
        waitUntil({ "nothing started" }) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The stand-in backend's record of the account with [email]. */
    protected fun <T> backendUser(email: String, read: (standin.backend.SenseUser) -> T): T =
        synchronized(StandIn.backend.state) { read(StandIn.backend.state.accounts.values.first { it.email == email }.user!!) }
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest : ProfileScreens() {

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
        val title = waitForText(activity) { it.startsWith("New badge: ") }

        row(screen(activity), title).performClick()
        StandIn.idleUntil { activity.supportFragmentManager.fragments.any { it is app.di.notifications.NotificationCenterDetailFragment } }
        // The detail opens over the inbox (added on top of it).
        val detail: Fragment = activity.supportFragmentManager.fragments.last()
        StandIn.idleUntil { texts(detail.requireView()).contains(title) }
    }
}

@RunWith(RobolectricTestRunner::class)
class ChatbotTest : ProfileScreens() {
    @Test
    fun theBotGreetsAndAnswersAQuestion() {
        signedIn("chat")
        val activity = nonTabbed(NonBottomBarActivityDest.Chatbot)
        waitForText(activity) { it.startsWith("Hi! I am the Sense assistant") }

        val chat = activity.supportFragmentManager.findFragmentByTag("fragment_chatbot")!!.requireView()
        val input = find<EditText>(chat) { it is EditText }!!
        input.setText("How are my trips scored?")
        // The send icon at the end of the input.
        val x = input.width - 1f
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            input.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, input.height / 2f, 0))
        }
        waitForText(activity) { it.startsWith("Each trip is scored from 0 to 100") }
    }
}

@RunWith(RobolectricTestRunner::class)
class PushNotificationSettingsTest : ProfileScreens() {
    @Test
    fun turningOffPromotionsIsSavedToTheBackend() {
        val email = signedIn("push")
        val activity = nonTabbed(NonBottomBarActivityDest.Settings)
        waitForText(activity) { it == "Push notifications" }
        row(screen(activity), "Push notifications").performClick()
        waitForText(activity) { it == "Promotions and offers" }

        row(screen(activity), "Promotions and offers").performClick()
        waitUntil({ backendUser(email) { it.notificationSettings } }) { backendUser(email) { it.notificationSettings["promotionAndOffers"] } == false }
        assertEquals(true, backendUser(email) { it.notificationSettings["insurance"] })
    }
}

@RunWith(RobolectricTestRunner::class)
class PushMessageTest : ProfileScreens() {
    @Test
    fun aPushMessageIsShownAndOpensNotificationActivity() {
        signedIn("pushmessage")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val message = RemoteMessage.Builder("sense@fcm.googleapis.com")
            .addData("event", "Insurance").addData("authId", FirebaseAuth.getInstance().currentUser!!.uid)
            .addData("title", "Your bill is ready").addData("body", "Pay it before the 15th").build()
        Robolectric.buildService(CyranoFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil({ "no notification" }) { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Your bill is ready", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Pay it before the 15th", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap opens NotificationActivity, which routes to the insurance screen.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, tap.component?.className)
        assertEquals(Router.TargetScreen.INSURANCE, tap.getSerializableExtra("arg_target_screen"))
        // NotificationActivity hands the target to the app's router and, alone in its task, starts the app.
        val opened = Robolectric.buildActivity(NotificationActivity::class.java, tap).setup().get()
        assertEquals(true, opened.isFinishing)
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, shadowOf(opened).nextStartedActivity.component)
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportEmailTest : ProfileScreens() {
    @Test
    fun supportWritesAnEmailToSupport() {
        signedIn("support")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The phone has a mail app.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val activity = nonTabbed(NonBottomBarActivityDest.Settings)
        waitForText(activity) { it == "Support" }

        row(screen(activity), "Support").performClick()
        val sent = nextStarted(activity)
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:support@onlia.ca", sent.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class WebPageTest : ProfileScreens() {
    @Test
    fun thePrivacyPolicyOpensInTheWebView() {
        signedIn("web")
        val settings = nonTabbed(NonBottomBarActivityDest.Settings)
        waitForText(settings) { it == "Privacy policy" }

        row(screen(settings), "Privacy policy").performClick()
        val opened = nextStarted(settings)
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        val page = find<WebView>(screen(web)) { it is WebView }!!
        waitUntil({ shadowOf(page).lastLoadedUrl }) { shadowOf(page).lastLoadedUrl == "https://www.example.com/privacy" }
        waitForText(web) { it == "Privacy policy" }
    }
}
