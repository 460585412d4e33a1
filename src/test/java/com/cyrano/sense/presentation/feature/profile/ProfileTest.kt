package com.cyrano.sense.presentation.feature.profile

import account.fragments.CropImageFragment
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.databinding.FragmentDashboardBinding
import app.databinding.PushNotificationSettingsFragmentBinding
import app.di.notifications.NotificationCenterDetailFragment
import app.di.singleton.Router
import app.navigation3.MainTab
import com.cyrano.androidcore.composable.component.AvatarCircleImageView
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.main.MainScreenTest
import com.cyrano.sense.managers.tripsdetection.worker.WelveLioWorker
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity
import com.cyrano.sense.pushnotifications.CyranoFirebaseMessagingService
import com.cyrano.sense.pushnotifications.NotificationActivity
import com.cyrano.sense.splash.SplashScreenActivity
import com.cyrano.sense.verification.SmsVerificationActivity
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import com.cyrano.sense.web.WebViewActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import com.services.onlia.sense.R
import com.usabilla.sdk.ubform.Usabilla
import feedback.ext.sendFormBroadcast
import form.FormType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        signedIn(prepare)
    }

    /** The user signs in, [prepare] seeds the backend; then the app from its launcher. */
    protected fun signedIn(prepare: () -> Unit = {}) {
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

    protected fun shows(text: String) = until("\"$text\"") { text in texts(screen) }

    /** The resumed screen of type [T] in a tab of the main screen. */
    protected inline fun <reified T : Fragment> inTab(): T? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** Taps the row that shows [title]. */
    protected fun tapRow(title: String) {
        var v: View? = views(screen).first { it is android.widget.TextView && it.isShown && it.text.toString() == title }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    protected fun <T> backendUser(read: (standin.backend.SenseUser?) -> T): T =
        synchronized(StandIn.backend.state) { read(StandIn.backend.state.accounts.values.first { it.email == email }.user) }

    /** The profile tab, from the main screen's tab bar ([start] opens the main screen: a new user's by default). */
    protected fun profileTab(start: () -> Unit = { mainScreen() }) {
        start()
        tab(MainTab.PROFILE)
        // The profile tab shows the user's name (sign-up named the user after the email, "Test").
        until("the profile tab") { "${email.substringBefore('@')} Test" in texts(root) }
    }

    /** Taps the tab bar's button of [tab]. */
    protected fun tab(tab: MainTab) {
        val bar = find<BottomNavigationBar>()!!
        until("the tab bar's listeners") { bar.getChildAt(0).hasOnClickListeners() }
        (0 until bar.childCount).first { bar.getChildAt(it).performClick(); tabs.selectedPage.value == tab }
    }

    /** The personal details: the profile tab, its "My account" row. */
    protected fun personalDetails() {
        profileTab()
        activity.findViewById<View>(R.id.myAccountArrow)!!.performClick()
        shows("Change name")
    }

    /** Taps the personal details' row [title] and waits for its form's field [id]. */
    protected fun form(title: String, id: Int) {
        tapRow(title)
        until("the form") { activity.findViewById<View>(id)?.isShown == true }
    }

    /** Types [text] into the form field [id], then leaves the field (the forms read a field when it loses focus). */
    protected fun type(id: Int, text: String) {
        val field = activity.findViewById<TextInputField>(id)!!
        val input = views(field).filterIsInstance<EditText>().first()
        input.requestFocus()
        field.setText(text)
        input.clearFocus()
    }

    /** The form's button. */
    protected fun submit(fieldId: Int) {
        val form = activity.findViewById<View>(fieldId)!!.parent as View
        views(form).filterIsInstance<Button>().first { it.isShown }.performClick()
    }

    /** On the phone number page [screen], [number] sent: the code page and the code that the SMS brings. */
    protected fun sendCode(screen: SmsVerificationActivity, number: String): Pair<View, String> {
        views(screen.window.decorView).filterIsInstance<EditText>().first().setText(number)
        views(screen.window.decorView).filterIsInstance<Button>().first { it.text == screen.getString(R.string.phone_number_verification_button) }.performClick()
        var codeScreen: View? = null
        until("the code screen") { codeScreen = screen.supportFragmentManager.findFragmentByTag("fragment_code_verification_tag")?.view; codeScreen != null }
        var code: String? = null
        until("the SMS") { code = StandIn.call("GET", "standin/outbox?to=%2B1$number").asJsonArray.lastOrNull()?.asJsonObject?.get("code")?.asString; code != null }
        return codeScreen!! to code!!
    }

    /** Types [code] into the code page's four fields, one digit each. */
    protected fun typeCode(codeScreen: View, code: String) =
        listOf(R.id.code_input_1, R.id.code_input_2, R.id.code_input_3, R.id.code_input_4).forEachIndexed { i, id ->
            codeScreen.findViewById<EditText>(id)!!.setText(code[i].toString())
        }

    /** Taps the button [which] of the dialog titled [title]. */
    protected fun dialogButton(title: String, which: Int) {
        until("the dialog \"$title\"") { alertDialog(title) != null }
        alertDialog(title)!!.getButton(which).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest : ProfileScreens() {
    @Test
    fun theBellOpensTheInboxAndAMessagesDetail() {
        mainScreen { StandIn.trip(email, km = 12.0) } // the first trip earns a badge, which leaves a message
        dashboard().avatarImage.performClick()
        val title = waitForText { it.startsWith("New badge: ") }
        tapRow(title)
        until("the message's detail") { inTab<NotificationCenterDetailFragment>()?.let { title in texts(it.requireView()) } == true }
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
        fun ask(question: String) {
            input.setText(question)
            // The send icon at the end of the input.
            val now = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                input.dispatchTouchEvent(MotionEvent.obtain(now, now, it, input.width - 1f, input.height / 2f, 0))
            }
        }
        ask("How are my trips scored?")
        waitForText { it.startsWith("Each trip is scored from 0 to 100") }
        // An empty question gets the answer to a question the bot cannot match.
        ask("")
        waitForText { it.startsWith("Sorry, I have no answer") }

        // Opened again, the chat shows what was said.
        chat.finish()
        chatbot()
        waitForText { it.startsWith("Each trip is scored from 0 to 100") }
        shows("How are my trips scored?")
    }
}

@RunWith(RobolectricTestRunner::class)
class PushNotificationSettingsTest : ProfileScreens() {
    @Test
    fun turningOffPromotionsIsSavedToTheBackend() {
        mainScreen()
        settings()
        shows("Push notifications")
        tapRow("Push notifications")
        shows("Promotions and offers")
        // A tap before the settings have loaded is dropped (OnlineSettingsViewModel.updateSettings).
        val online = views(screen).firstNotNullOf { DataBindingUtil.findBinding<PushNotificationSettingsFragmentBinding>(it) }.onlineViewModel!!
        until("the settings from the backend") { online.settings.value != null }
        tapRow("Promotions and offers")
        until("the setting on the backend") { backendUser { it!!.notificationSettings["promotionAndOffers"] } == false }
        assertEquals(true, backendUser { it!!.notificationSettings["insurance"] })
    }
}

@RunWith(RobolectricTestRunner::class)
class TripDetectionToggleTest : ProfileScreens() {
    @Test
    fun theSettingsToggleTurnsTripDetectionOff() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            android.Manifest.permission.ACTIVITY_RECOGNITION)
        profileTab {
            mainScreen()
            // Every permission granted: detection runs (the worker that it starts has run) and the dashboard has no alert.
            val detecting = { WorkManager.getInstance(app).getWorkInfosByTag(WelveLioWorker::class.java.name).get() }
            until("detection running") { detecting().let { w -> w.isNotEmpty() && w.all { it.state == WorkInfo.State.SUCCEEDED } } }
            until("the dashboard without the alert") { !dashboard().hasPendingBindings() && "Trip detection is off" !in texts(root) }
        }
        // The settings, from the profile tab's "Settings" row (the alert is hidden while detection runs).
        tapRow("Settings")
        val first = open(NonBottomBarActivity::class.java, started())
        activityRoot = first.window.decorView
        shows("Trip detection is on")
        find<com.cyrano.sense.presentation.customview.WelveLioToggleView>(screen)!!.performClick()
        shows("Trip detection is off")
        assertEquals(false, android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("settings_welvelio_enabled", true))
        until("the choice on the backend") { backendUser { it!!.tripDetectionEnabled } == false }

        // Back on the dashboard, its alert says detection is off and opens the settings, where it is switched on again.
        first.finish()
        activityRoot = null
        tab(MainTab.DASHBOARD)
        shows("Trip detection is off")
        settings()
        find<com.cyrano.sense.presentation.customview.WelveLioToggleView>(screen)!!.performClick()
        shows("Trip detection is on")
        until("the choice on the backend") { backendUser { it!!.tripDetectionEnabled } == true }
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
        assertEquals("Pay it before the 15th", shown()!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap opens NotificationActivity, which hands the insurance screen to the app's router and starts the app.
        val tap = shadowOf(shown()!!.contentIntent).savedIntent
        assertEquals(Router.TargetScreen.INSURANCE, tap.getSerializableExtra("arg_target_screen"))
        assertEquals(true, open(NotificationActivity::class.java, tap).isFinishing)
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started().component)
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportEmailTest : ProfileScreens() {
    @Test
    fun supportOpensTheSupportPageWhoseEmailCarriesTheDeviceDetails() {
        mainScreen()
        settings()
        shows("Support")
        tapRow("Support")
        // The page's text and the support address in it write the email.
        tapRow(waitForText { it.startsWith("Need help?") })
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@onlia.ca"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val deviceCode = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Email: $email\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}\n"))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device code: $deviceCode\n"))
    }
}

@RunWith(RobolectricTestRunner::class)
class SupportEmailLogTest : ProfileScreens() {
    @Test
    fun theSupportEmailCarriesTheLogForTheEmailAppToRead() {
        mainScreen()
        File(app.getExternalFilesDir(null), "logs/cyranoDebugLog.txt").apply { parentFile!!.mkdirs() }.writeText("a logged event\n")
        settings()
        tapRow("Support")
        tapRow(waitForText { it.startsWith("Need help?") })
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("mailto", mail.selector!!.data!!.scheme)
        assertTrue(mail.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val log = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(app.contentResolver.openInputStream(log)!!.reader().readText().startsWith("a logged event"))
    }
}

@RunWith(RobolectricTestRunner::class)
class WebPageTest : ProfileScreens() {
    @Test
    fun thePrivacyPolicyOpensInTheWebView() {
        mainScreen()
        settings()
        shows("Privacy policy")
        tapRow("Privacy policy")
        activityRoot = open(WebViewActivity::class.java, started()).window.decorView
        val page = views(screen).filterIsInstance<WebView>().first()
        until("the page") { shadowOf(page).lastLoadedUrl == "https://www.example.com/privacy" }
        shows("Privacy policy")
    }
}

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest : ProfileScreens() {
    @Test
    fun theLoadedProfileShowsItsContentAndNoOtherState() {
        profileTab()
        val state = activity.findViewById<android.widget.ViewAnimator>(R.id.layout_view_animator)!!
        until("the profile loaded") { !find<SwipeRefreshLayout>(state)!!.isRefreshing }
        val notConnected = app.getString(R.string.profile_insurance_not_connected)
        until("the insurance part") { notConnected in texts(state) }
        // One state at a time: the content (the name, the "My account" row, the insurance part without a policy, the "Settings" row), not the error's "Connection failed".
        assertEquals(listOf("${email.substringBefore('@')} Test", "Refresh", "My account", "Insurance", notConnected, "Settings"), texts(state).filter { it != "" && '\n' !in it })
    }
}

@RunWith(RobolectricTestRunner::class)
class EditNameTest : ProfileScreens() {
    @Test
    fun anEmptyNameGetsTheMessageAndTheNewNameIsSavedToTheBackend() {
        personalDetails()
        form("Change name", R.id.input_first_name)
        // The name fields take typed words (a field with no input type opens no keyboard).
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, views(activity.findViewById(R.id.input_first_name)!!).filterIsInstance<EditText>().first().inputType and android.text.InputType.TYPE_MASK_CLASS)
        type(R.id.input_first_name, "")
        submit(R.id.input_first_name)
        shows("Enter your first name.")
        type(R.id.input_first_name, "Ada")
        type(R.id.input_last_name, "Lovelace")
        submit(R.id.input_first_name)
        until("the new name on the backend") { backendUser { it!!.firstName to it.lastName } == ("Ada" to "Lovelace") }
        shows("Change name")
        shows("Ada Lovelace") // the details' header names the user
    }
}

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : ProfileScreens() {
    @Test
    fun aWrongPasswordGetsTheMessageAndTheRightOneChangesIt() {
        personalDetails()
        form("Change password", R.id.input_current_password)
        // The typed password shows as dots.
        assertTrue(views(activity.findViewById(R.id.input_new_password)!!).filterIsInstance<EditText>().first().transformationMethod is android.text.method.PasswordTransformationMethod)
        type(R.id.input_current_password, "wrong-1")
        type(R.id.input_new_password, "secret-2")
        submit(R.id.input_current_password)
        shows("The password is incorrect.")

        type(R.id.input_current_password, "secret-1")
        submit(R.id.input_current_password)
        dialogButton("Password changed", DialogInterface.BUTTON_POSITIVE)
        shows("Change name")
        val signIn = StandIn.call("POST", "identity/v1/accounts:signInWithPassword", mapOf("email" to email, "password" to "secret-2"))
        assertEquals(true, signIn.asJsonObject.has("idToken"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : ProfileScreens() {
    @Test
    fun afterTheSurveyAndThePasswordTheAccountIsDeletedAndTheAppStartsOver() {
        personalDetails()
        tapRow("Delete account")
        val delete = open(DeleteAccountActivity::class.java, started())
        // The survey: Usabilla gets the campaign's event, and the user closes its form (the SDK's close broadcast).
        until("the survey") { "deleteaccount" in Usabilla.sentEvents }
        app.sendFormBroadcast(FormType.CAMPAIGN, null)
        until("the password form") { delete.findViewById<View>(R.id.btn_confirm)?.isShown == true }
        views(delete.window.decorView).filterIsInstance<TextInputField>().first().setText("secret-1")
        delete.findViewById<View>(R.id.btn_confirm)!!.performClick()
        dialogButton("Account deleted", DialogInterface.BUTTON_POSITIVE)
        assertEquals(null, synchronized(StandIn.backend.state) { StandIn.backend.state.accounts.values.firstOrNull { it.email == email } })

        // The app starts over from its launcher, in a task of its own; signed out, it opens on the sign-in screen.
        val restart = started()
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        open(SplashScreenActivity::class.java, restart)
        assertEquals(LoginActivity::class.java.name, started().component?.className)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest : ProfileScreens() {
    @Test
    fun theNewEmailIsTheAccountsAfterThePassword() {
        personalDetails()
        form("Change email", R.id.input_email)
        val newEmail = "new-$email"
        type(R.id.input_email, newEmail)
        type(R.id.input_password, "secret-1")
        submit(R.id.input_email)
        dialogButton("Email changed", DialogInterface.BUTTON_POSITIVE)
        shows("Change name")
        assertEquals(true, synchronized(StandIn.backend.state) { StandIn.backend.state.accounts.values.any { it.email == newEmail } })
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePictureTest : ProfileScreens() {
    @Test
    fun thePickedPictureIsCroppedUploadedAndShownOnTheProfile() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        personalDetails()
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A tap on the avatar (its compose click) opens the picker; the user picks the picture.
        val avatar = activity.findViewById<AvatarCircleImageView>(R.id.avatar)!!
        until("the avatar") { avatar.bearerToken.isNotEmpty() }
        pass(1)
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        all(views(avatar).filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        var picker: Intent? = null
        until("the picker") { shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_GET_CONTENT }?.also { picker = it } != null }
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val upload = { inTab<CropImageFragment>()?.let { views(it.requireView()).filterIsInstance<Button>().first() } }
        until("the crop screen") { upload()?.hasOnClickListeners() == true }
        upload()!!.performClick()
        until("the picture on the backend") { backendUser { it!!.avatar } != null }
        val uploaded = backendUser { it!!.avatar!! }.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(200 to 200, uploaded.width to uploaded.height)
        // Back on the profile, whose avatar loads the uploaded picture.
        val url = backendUser { it!!.avatarUrl }
        until("the profile's picture") { activity.findViewById<AvatarCircleImageView>(R.id.avatar)?.takeIf { it.isShown }?.avatarUrl == url }
    }
}

/** The personal details' phone row: the number, the code sent to it by SMS, and the number on the account. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest : ProfileScreens() {
    @Test
    fun theCodeSentBySmsVerifiesTheNumber() {
        personalDetails()
        tapRow(app.getString(R.string.add_phone_number))
        val screen = open(SmsVerificationActivity::class.java, started())
        // No number on the account yet: its row (the number and the icon that deletes it) is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.deletePhoneNumberIcon)!!.visibility)
        val (codeScreen, code) = sendCode(screen, "4165550100")
        typeCode(codeScreen, code)
        until("the number verified") { screen.supportFragmentManager.findFragmentByTag("fragment_phone_verified_tag") != null }
        assertEquals("+14165550100", backendUser { it!!.phoneNumber })
    }
}
