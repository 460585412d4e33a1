package com.cyrano.sense.presentation.feature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.ui.LoginViewModel
import app.auth.ui.LoginViewModel2
import app.auth.ui.PasswordResetViewModel
import app.auth.ui.RegisterViewModel
import app.glide.DialogUtils
import app.navigation.DestinationFactory
import app.navigation.NavigationEventBus
import app.ui.theme.AppTheme
import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.cyrano.sense.account.SendEmailVerificationActivity
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.presentation.feature.onboarding.ConnectInsuranceActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.services.onlia.sense.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import onboarding.EmailCheckSocialLoginScreen
import onboarding.EmailEnterPasswordScreen
import onboarding.EmailRegisterScreen
import onboarding.EmailResetPasswordScreen

/**
 * Sign-in and registration: hosts the onboarding screens (email check with social sign-in,
 * password, registration, password reset), goes where their view models' navigation requests
 * point, and acts on the view models' events (Google sign-in, dialogs, the screen after sign-in).
 */
class LoginActivity : AppCompatActivity() {

    @Inject
    lateinit var cyranoSenseNavigator: NavigationEventBus

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val emailSocialLoginViewModel: LoginViewModel by viewModels { factory }
    private val emailEnterPasswordViewModel: LoginViewModel2 by viewModels { factory }
    private val emailRegisterViewModel: RegisterViewModel by viewModels { factory }
    private val emailResetPasswordViewModel: PasswordResetViewModel by viewModels { factory }

    private var navController: NavHostController? = null

    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        emailSocialLoginViewModel.handleGoogleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the factory is set before a restored view model is asked for.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                LoginNavHost()
            }
        }

        emailSocialLoginViewModel.apply {
            googleLoginEvent.observe(this@LoginActivity) { startGoogleSignIn() }
            validEmailEvent.observe(this@LoginActivity) { hideKeyboard() }
            linkedEvent.observe(this@LoginActivity) { openScreen(MainActivity::class.java) }
            notLinkedEvent.observe(this@LoginActivity) { openScreen(ConnectInsuranceActivity::class.java) }
            googleErrorEvent.observe(this@LoginActivity) { showMessage(R.string.login_google_error_message) }
            loginErrorEvent.observe(this@LoginActivity) { showMessage(R.string.login_error_message) }
        }

        emailEnterPasswordViewModel.apply {
            homeNav.observe(this@LoginActivity) { hideKeyboard() }
            // A linked insurance account (or an unknown link status) goes home, an unlinked one to onboarding.
            retryNav.observe(this@LoginActivity) { openScreen(MainActivity::class.java) }
            successNav.observe(this@LoginActivity) { openScreen(ConnectInsuranceActivity::class.java) }
            errorNav.observe(this@LoginActivity) { openScreen(SendEmailVerificationActivity::class.java) }
            verifyNav.observe(this@LoginActivity) { showMessage(R.string.login_error_message) }
            linkNav.observe(this@LoginActivity) { showMessage(R.string.login_wrong_password_message) }
        }

        emailRegisterViewModel.apply {
            backScreen.observe(this@LoginActivity) { hideKeyboard() }
            nextScreen.observe(this@LoginActivity) { openScreen(PendingEmailVerificationActivity::class.java) }
            retryScreen.observe(this@LoginActivity) { showMessage(R.string.register_error_message) }
            verifyScreen.observe(this@LoginActivity) { showMessage(R.string.no_internet_connection_error_subtitle) }
            successScreen.observe(this@LoginActivity) { showMessage(R.string.register_invalid_content_message) }
        }

        emailResetPasswordViewModel.apply {
            backScreen.observe(this@LoginActivity) { hideKeyboard() }
            successScreen.observe(this@LoginActivity) {
                showMessage(R.string.password_reset_sent_message) {
                    // From the reset screen, the user goes back to sign in once the email is sent.
                    if (navController?.currentDestination?.route == DestinationFactory.FORGOT_PASSWORD) {
                        navController?.popBackStack()
                    }
                }
            }
            nextScreen.observe(this@LoginActivity) { showMessage(R.string.password_reset_no_account_message) }
            retryScreen.observe(this@LoginActivity) { showMessage(R.string.login_error_message) }
            errorScreen.observe(this@LoginActivity) { showMessage(R.string.no_internet_connection_error_subtitle) }
        }
    }

    @Composable
    private fun LoginNavHost() {
        val controller = rememberNavController()
        navController = controller
        LaunchedEffect(controller) {
            cyranoSenseNavigator.destinations.collect { controller.navigate(it.route) }
        }
        NavHost(navController = controller, startDestination = DestinationFactory.EMAIL_CHECK_SOCIAL_LOGIN) {
            composable(DestinationFactory.EMAIL_CHECK_SOCIAL_LOGIN) {
                EmailCheckSocialLoginScreen(
                    emailSocialLoginViewModel = emailSocialLoginViewModel,
                    emailResetPasswordViewModel = emailResetPasswordViewModel
                )
            }
            composable("${DestinationFactory.EMAIL_ENTER_PASSWORD}/{${DestinationFactory.ARG_EMAIL}}") { entry ->
                EmailEnterPasswordScreen(
                    email = entry.arguments?.getString(DestinationFactory.ARG_EMAIL).orEmpty(),
                    viewModel = emailEnterPasswordViewModel,
                    onBackPress = { controller.popBackStack() }
                )
            }
            composable("${DestinationFactory.EMAIL_REGISTER}/{${DestinationFactory.ARG_EMAIL}}") { entry ->
                EmailRegisterScreen(
                    emailToRegister = entry.arguments?.getString(DestinationFactory.ARG_EMAIL).orEmpty(),
                    onBackPress = { controller.popBackStack() },
                    viewModel = emailRegisterViewModel
                )
            }
            composable(DestinationFactory.FORGOT_PASSWORD) {
                EmailResetPasswordScreen(
                    viewModel = emailResetPasswordViewModel,
                    onBackPress = { controller.popBackStack() }
                )
            }
        }
    }

    private fun startGoogleSignIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Signed out first, so the account picker shows every time instead of reusing the last account.
        val client = GoogleSignIn.getClient(this, options)
        client.signOut().addOnCompleteListener { googleSignIn.launch(client.signInIntent) }
    }

    private fun hideKeyboard() {
        val focused = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    private fun showMessage(@StringRes message: Int, onConfirm: () -> Unit = {}) {
        DialogUtils.showSimpleConfirmDialog(this, R.string.login_dialog_title, message, R.string.onboarding_dialog_ok,
            DialogUtils.SimpleCallback { onConfirm() })
    }

    /** Opens the screen after sign-in as the only one of the task, so back does not return here. */
    private fun openScreen(screen: Class<*>) {
        startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
