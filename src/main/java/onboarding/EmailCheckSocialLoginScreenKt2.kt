/*
 * Shows an email entry form and, above it, a modal bottom sheet that offers the social provider
 * for an account when the login view model's state names one. The login view model's UI state
 * drives both parts: its provider field decides whether the sheet is shown and which icon and
 * label it gets, and its email, error and loading fields fill the form. Each user action is sent
 * back to that view model, except password reset, which goes to the reset view model along with
 * the current email.
 */
package onboarding

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R
import app.auth.ui.LoginViewModel
import app.auth.ui.PasswordResetViewModel
import app.state.EmailCheckSocialLoginScreenState
import login.LoginProvider
import kotlinx.coroutines.launch

// ═══════════════════════════════════════════════════════════════
// MODAL BOTTOM SHEET WRAPPER (Screen Level)
// ═══════════════════════════════════════════════════════════════

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmailCheckSocialLoginScreen(
    modifier: Modifier = Modifier,
    emailSocialLoginViewModel: LoginViewModel,
    emailResetPasswordViewModel: PasswordResetViewModel
) {
    // Clearing focus before submitting closes the keyboard for the keyboard's Done action only;
    // the continue button does not clear it.
    val focusManager = LocalFocusManager.current
    // Each new emission triggers recomposition, and every read of state.value below sees the
    // latest snapshot.
    val state = emailSocialLoginViewModel.uiState.collectAsState()

    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // User gestures never change the sheet; it is shown and hidden from the state only
    val modalSheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { false }
    )

    // Sync sheet visibility with state
    if (state.value.socialLoginType != null) {
        // Both effects use the same key, but they are separate call sites, so moving between
        // branches starts the other effect; show or hide runs once for each change between null
        // and non-null.
        LaunchedEffect("coroutine") { modalSheetState.show() }
    } else {
        // On first composition with no provider, hide also runs, although the sheet is already
        // hidden.
        LaunchedEffect("coroutine") { modalSheetState.hide() }
    }

    // Only Google gets an icon and label pair. For example, FACEBOOK gives null here, so the sheet
    // gets a provider but no icon.
    val linkedSocialAccounts = state.value.socialLoginType?.let {
        when (it) {
            LoginProvider.GOOGLE -> painterResource(id = R.drawable.ic_onboarding_google_sign_in) to stringResource(R.string.login_google)
            else -> null
        }
    }

    // The reset handler reads uiState.value at click time, so it always sends the email as it
    // stands then. Typed email is trimmed before it reaches the view model. The form's network
    // check also records an email-login tap each time it runs.
    ModalBottomSheetLayout(
        sheetContent = {
            SocialAccountExistsBottomSheet(
                modifier = modifier,
                loginProvider = when (state.value.socialLoginType) {
                    // Only GOOGLE and FACEBOOK pass through; any other provider reaches the sheet
                    // as null.
                    LoginProvider.GOOGLE -> LoginProvider.GOOGLE
                    LoginProvider.FACEBOOK -> LoginProvider.FACEBOOK
                    else -> null
                },
                providerIcon = linkedSocialAccounts,
                onClickSocialLoginButton = {
                    state.value.socialLoginType?.let { emailSocialLoginViewModel.onSocialLoginSelected(it) }
                },
                onClickCloseButton = { coroutineScope.launch { emailSocialLoginViewModel.setSignInFlowActive(false) } },
                onClickAnotherAccountButton = { coroutineScope.launch { emailSocialLoginViewModel.setSignInFlowActive(true) } },
                checkNetworkAvailable = { emailSocialLoginViewModel.isConnected() },
                onResetPasswordClick = {
                    emailResetPasswordViewModel.setEmail(emailSocialLoginViewModel.uiState.value.emailText)
                    emailResetPasswordViewModel.requestPasswordReset()
                }
            )
        },
        modifier = modifier,
        sheetState = modalSheetState,
        sheetShape = MaterialTheme.shapes.small,
        sheetElevation = 8.dp,
        content = {
            EmailCheckSocialLoginContent(
                modifier = modifier,
                email = state.value.emailText,
                onEmailTextChange = { emailSocialLoginViewModel.onEmailChanged(it.trim()) },
                showEmailError = state.value.isEmailFieldError,
                showLoader = state.value.isInLoading,
                onContinueButtonClick = { emailSocialLoginViewModel.submitEmail() },
                onClickSocialLoginButton = { provider -> emailSocialLoginViewModel.onSocialLoginSelected(provider) },
                onKeyboardDoneClick = {
                    focusManager.clearFocus()
                    emailSocialLoginViewModel.submitEmail()
                },
                checkNetworkAvailable = {
                    emailSocialLoginViewModel.trackEmailLoginTapped()
                    emailSocialLoginViewModel.isConnected()
                }
            )
        }
    )

}
