package com.cyrano.sense.presentation.feature.profile

import account.fragments.CropImageFragment
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.navigation3.MainTab
import com.cyrano.androidcore.composable.component.AvatarCircleImageView
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.sense.presentation.feature.LoginActivity
import com.cyrano.sense.presentation.feature.deleteaccount.DeleteAccountActivity
import com.cyrano.sense.splash.SplashScreenActivity
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import com.google.firebase.auth.FirebaseAuth
import com.services.onlia.sense.R
import com.usabilla.sdk.ubform.Usabilla
import feedback.ext.sendFormBroadcast
import form.FormType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.StandIn
import java.io.File

/** The personal details, as a signed-in user reaches them: the profile tab, its "My account" row. */
abstract class PersonalDetailsScreens : ProfileScreens() {

    protected fun personalDetails() {
        mainScreen()
        val bar = find<BottomNavigationBar>()!!
        until("the tab bar's listeners") { bar.getChildAt(0).hasOnClickListeners() }
        (0 until bar.childCount).first { bar.getChildAt(it).performClick(); tabs.selectedPage.value == MainTab.PROFILE }
        // The profile tab shows the user's name (sign-up named the user after the email, "Test").
        until("the profile tab") { "${email.substringBefore('@')} Test" in texts(root) }
        activity.findViewById<View>(R.id.myAccountArrow)!!.performClick()
        until("the personal details") { "Change name" in texts(root) }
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

    /** Taps the button [which] of the dialog titled [title]. */
    protected fun dialogButton(title: String, which: Int) {
        fun shown() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && title in texts(it.window!!.decorView) }
        until("the dialog \"$title\"") { shown() != null }
        shown()!!.getButton(which).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class EditNameTest : PersonalDetailsScreens() {
    @Test
    fun anEmptyNameGetsTheMessageAndTheNewNameIsSavedToTheBackend() {
        personalDetails()
        tapRow("Change name")
        until("the name form") { activity.findViewById<View>(R.id.input_first_name)?.isShown == true }
        type(R.id.input_first_name, "")
        submit(R.id.input_first_name)
        until("the message") { "Enter your first name." in texts(root) }
        type(R.id.input_first_name, "Ada")
        type(R.id.input_last_name, "Lovelace")
        submit(R.id.input_first_name)
        until("the new name on the backend") { backendUser { it!!.firstName to it.lastName } == ("Ada" to "Lovelace") }
        until("back on the personal details") { "Change name" in texts(root) }
    }
}

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : PersonalDetailsScreens() {
    @Test
    fun aWrongPasswordGetsTheMessageAndTheRightOneChangesIt() {
        personalDetails()
        tapRow("Change password")
        until("the password form") { activity.findViewById<View>(R.id.input_current_password)?.isShown == true }
        type(R.id.input_current_password, "wrong-1")
        type(R.id.input_new_password, "secret-2")
        submit(R.id.input_current_password)
        until("the message") { "The password is incorrect." in texts(root) }

        type(R.id.input_current_password, "secret-1")
        submit(R.id.input_current_password)
        dialogButton("Password changed", DialogInterface.BUTTON_POSITIVE)
        until("back on the personal details") { "Change name" in texts(root) }
        val signIn = StandIn.call("POST", "identity/v1/accounts:signInWithPassword", mapOf("email" to email, "password" to "secret-2"))
        assertEquals(true, signIn.asJsonObject.has("idToken"))
    }
}

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : PersonalDetailsScreens() {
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
class ChangeEmailTest : PersonalDetailsScreens() {
    @Test
    fun theNewEmailIsTheAccountsAfterThePassword() {
        personalDetails()
        tapRow("Change email")
        until("the email form") { activity.findViewById<View>(R.id.input_email)?.isShown == true }
        val newEmail = "new-$email"
        type(R.id.input_email, newEmail)
        type(R.id.input_password, "secret-1")
        submit(R.id.input_email)
        dialogButton("Email changed", DialogInterface.BUTTON_POSITIVE)
        until("back on the personal details") { "Change name" in texts(root) }
        assertEquals(true, synchronized(StandIn.backend.state) { StandIn.backend.state.accounts.values.any { it.email == newEmail } })
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePictureTest : PersonalDetailsScreens() {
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

        val crop = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CropImageFragment>().firstOrNull { it.isResumed } }
        val upload = { crop()?.let { views(it.requireView()).filterIsInstance<Button>().first() } }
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
