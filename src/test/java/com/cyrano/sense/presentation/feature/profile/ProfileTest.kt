package com.cyrano.sense.presentation.feature.profile

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.databinding.FragmentDashboardBinding
import app.di.notifications.NotificationCenterDetailFragment
import app.di.singleton.Router
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.main.MainScreenTest
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import com.cyrano.sense.pushnotifications.NotificationActivity
import com.cyrano.sense.splash.SplashScreenActivity
import com.cyrano.sense.web.WebViewActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.StandIn

/**
 * The profile tab's screens and the app's services, as a signed-in user reaches them: the app
 * launched from its launcher, then the app's own taps. One test a class: the app starts once a process.
 */
abstract class ProfileScreens : MainScreenTest() {

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected val email = "profile-${System.nanoTime()}@example.org"

    /** A new user with a verified email, signed in; [prepare] seeds the backend; then the app from its launcher. */
    protected fun mainScreen(prepare: () -> Unit = {}) {
        val token = StandIn.newUser(email)
        StandIn.verifyEmail(email, token)
        val signIn = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret-1")
        StandIn.idleUntil { signIn.isComplete }
        prepare()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Frames come as time passes (the dashboard's compose views animate without end).
        ShadowChoreographer.setPaused(true)
        activity = open(MainActivity::class.java, started())
    }

    /** The dashboard, which the main screen opens on. */
    protected fun dashboard(): FragmentDashboardBinding {
        until("the dashboard") { find<SwipeRefreshLayout>() != null }
        return DataBindingUtil.findBinding(find<SwipeRefreshLayout>()!!)!!
    }

    /** The next activity the app starts. */
    protected fun started(): Intent {
        var next: Intent? = null
        until("the next screen") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Starts the activity that the app asked for, as the system does. */
    protected fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings, as the dashboard's trip detection alert opens them. */
    protected fun settings(): NonBottomBarActivity {
        val alert = dashboard().alertView
        until("the alert") { alert.isShown && alert.hasOnClickListeners() }
        alert.performClick()
        return open(NonBottomBarActivity::class.java, started()).also { activityRoot = it.window.decorView }
    }

    /** The window whose views the test reads and taps (the main screen's unless another opened). */
    protected var activityRoot: View? = null
    protected val screen: View get() = activityRoot ?: root

    protected fun waitForText(match: (String) -> Boolean): String {
        until("the text") { texts(screen).any(match) }
        return texts(screen).first(match)
    }

    /** Taps the row that shows [title]. */
    protected fun tapRow(title: String) {
        var v: View? = views(screen).first { it is android.widget.TextView && it.isShown && it.text.toString() == title }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    protected fun <T> backendUser(read: (standin.backend.SenseUser?) -> T): T =
        synchronized(StandIn.backend.state) { read(StandIn.backend.state.accounts.values.first { it.email == email }.user) }
}

@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest : ProfileScreens() {
    @Test
    fun theBellOpensTheInboxAndAMessagesDetail() {
        mainScreen { StandIn.trip(email, km = 12.0) } // the first trip earns a badge, which leaves a message
        dashboard().avatarImage.performClick()
        val title = waitForText { it.startsWith("New badge: ") }
        tapRow(title)
        fun detail() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<NotificationCenterDetailFragment>().firstOrNull { it.isResumed }
        until("the message's detail") { detail()?.let { title in texts(it.requireView()) } == true }
    }
}

@RunWith(RobolectricTestRunner::class)
class ChatbotTest : ProfileScreens() {
    private fun chatbot(): NonBottomBarActivity {
        activityRoot = null
        dashboard().logoImage.performClick()
        return open(NonBottomBarActivity::class.java, started()).also { activityRoot = it.window.decorView }
    }

    @Test
    fun theBotAnswersAQuestionAndKeepsTheHistory() {
        mainScreen()
        val chat = chatbot()
        waitForText { it.startsWith("Hi! I am the Sense assistant") }
        val input = views(screen).filterIsInstance<EditText>().first()
        input.setText("How are my trips scored?")
        // The send icon at the end of the input.
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            input.dispatchTouchEvent(MotionEvent.obtain(now, now, it, input.width - 1f, input.height / 2f, 0))
        }
        waitForText { it.startsWith("Each trip is scored from 0 to 100") }

        // Opened again, the chat shows what was said.
        chat.finish()
        chatbot()
        waitForText { it.startsWith("Each trip is scored from 0 to 100") }
        waitForText { it == "How are my trips scored?" }
    }
}

@RunWith(RobolectricTestRunner::class)
class PushNotificationSettingsTest : ProfileScreens() {
    @Test
    fun turningOffPromotionsIsSavedToTheBackend() {
        mainScreen()
        settings()
        waitForText { it == "Push notifications" }
        tapRow("Push notifications")
        waitForText { it == "Promotions and offers" }
        tapRow("Promotions and offers")
        until("the setting on the backend") { backendUser { it!!.notificationSettings["promotionAndOffers"] } == false }
        assertEquals(true, backendUser { it!!.notificationSettings["insurance"] })
    }
}

@RunWith(RobolectricTestRunner::class)
class PushMessageTest : ProfileScreens() {
    @Test
    fun aPushMessageIsShownAndOpensNotificationActivity() {
        mainScreen()
        val message = RemoteMessage.Builder("sense@fcm.googleapis.com")
            .addData("event", "Insurance").addData("authId", FirebaseAuth.getInstance().currentUser!!.uid)
            .addData("title", "Your bill is ready").addData("body", "Pay it before the 15th").build()
        Robolectric.buildService(CyranoFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun shown() = notifications.allNotifications.singleOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Your bill is ready" }
        until("the notification") { shown() != null }
        val shown = shown()!!
        assertEquals("Pay it before the 15th", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap opens NotificationActivity, which hands the insurance screen to the app's router and starts the app.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(Router.TargetScreen.INSURANCE, tap.getSerializableExtra("arg_target_screen"))
        val opened = open(NotificationActivity::class.java, tap)
        assertEquals(true, opened.isFinishing)
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started().component)
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportEmailTest : ProfileScreens() {
    @Test
    fun supportWritesAnEmailToSupport() {
        // The phone has a mail app.
        val mail = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        mainScreen()
        settings()
        waitForText { it == "Support" }
        tapRow("Support")
        val sent = started()
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:support@onlia.ca", sent.dataString)
    }
}

@RunWith(RobolectricTestRunner::class)
class WebPageTest : ProfileScreens() {
    @Test
    fun thePrivacyPolicyOpensInTheWebView() {
        mainScreen()
        settings()
        waitForText { it == "Privacy policy" }
        tapRow("Privacy policy")
        val web = open(WebViewActivity::class.java, started())
        activityRoot = web.window.decorView
        val page = views(screen).filterIsInstance<WebView>().first()
        until("the page") { shadowOf(page).lastLoadedUrl == "https://www.example.com/privacy" }
        waitForText { it == "Privacy policy" }
    }
}
