/*
 * Renders a forgot-password screen where the user types an email and asks for a password reset.
 * EmailResetPasswordScreen reads state from PasswordResetViewModel and hands plain values and
 * callbacks to the stateless EmailForgotPasswordScreenContent, which lays out the label, input
 * field, reset button and snackbar. Typed text goes to the view model through setEmail and comes
 * back as state.email, so the field always shows view-model state. Pressing reset first asks the
 * view model about the network and shows a snackbar when offline. A full-screen loader covers the
 * layout while the state reports loading.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.ui.PasswordResetViewModel
import app.form.FieldState
import app.state.EmailResetPasswordState
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.component.TextInputField
import app.ui.component.magentaGradientButton
import app.ui.component.FullScreenLoader
import app.ui.theme.AppColors
import com.services.onlia.sense.R
import java.util.Locale

/**
 * Holds no screen state of its own: every value and action comes in as a parameter, so it can be
 * driven by any caller. The only things remembered here are the snackbar host and a coroutine
 * scope.
 */
@Composable
fun EmailForgotPasswordScreenContent(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    isEmailError: Boolean,
    isLoading: Boolean,
    emailText: String,
    onEmailTextChange: (String) -> Unit,
    isResetButtonEnabled: Boolean,
    onResetPasswordClick: () -> Unit,
    onBackButtonClick: () -> Unit,
    onKeyboardDoneClick: () -> Unit,
    checkNetworkAvailable: () -> Boolean
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // lost when the email text changes. The scope from rememberCoroutineScope is cancelled when
    // this composable leaves composition, which also cancels any snackbar it launched.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    val title = stringResource(R.string.onboarding_forgot_password_title)
    BackButtonCollapsingToolbarScaffold(isDarkTheme, title, onBackButtonClick) {

        // SpaceBetween keeps the form group at the top and the snackbar host at the bottom.
        // verticalScroll lets the content scroll when it does not fit, for example while the
        // keyboard is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(if (isDarkTheme) Color.Black else Color.White)
                .padding(start = 20.dp, end = 20.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(10.dp))

                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = stringResource(R.string.onboarding_forgot_password_label),
                    color = if (isDarkTheme) Color.White else AppColors.textColor(),
                    style = MaterialTheme.typography.body1
                )

                Spacer(Modifier.height(20.dp))

                // Holds the localized error message only while isEmailError is true. This is the
                // only way an error reaches the field, since its state is fixed at
                // FieldState.IdleState.
                val emailError =
                    if (isEmailError) stringResource(R.string.onboarding_social_login_email_error) else ""
                TextInputField(
                    modifier = Modifier.fillMaxWidth(),
                    isActive = isDarkTheme,
                    text = emailText,
                    hint = stringResource(R.string.hint_email),
                    supportingText = emailError,
                    state = FieldState.IdleState,
                    keyboardActions = KeyboardActions(onDone = { onKeyboardDoneClick() }),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    onTextChanged = onEmailTextChange
                )
                Spacer(Modifier.height(20.dp))

                // Locale.ROOT makes the uppercase conversion independent of the device locale. For
                // example, Turkish rules would otherwise change how the letter i is uppercased.
                magentaGradientButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    buttonText = stringResource(R.string.onboarding_reset_password_btn).uppercase(Locale.ROOT),
                    enabled = isResetButtonEnabled
                ) {
                    // Connectivity is checked at the moment of the click rather than during
                    // composition, so each press sees the current network state.
                    val isNetworkAvailable = checkNetworkAvailable()
                    if (isNetworkAvailable) {
                        onResetPasswordClick()
                    } else {
                        onKeyboardDoneClick()
                        // When offline, the snackbar is launched on the remembered scope into
                        // snackBarHostState, so it appears in the SnackbarHost below and uses the
                        // info icon.
                        scope.dismissCurrentSnackbarAndShowNew(
                            hostState = snackBarHostState,
                            actionLabel = SNACKBAR_ACTION_LABEL,
                            durationInMillis = SNACKBAR_DURATION,
                            actionIcon = R.drawable.ic_info
                        )
                    }
                }
            }
            // The negative y offset of 130dp lifts the snackbar up from the bottom of the column.
            // actionOnNewLine puts the ButtonIconContent action under the message.
            SnackbarHost(
                modifier = Modifier.offset(x = 0.dp, y = (-130).dp),
                hostState = snackBarHostState,
                snackbar = { snackBarData ->
                    Snackbar(
                        modifier = Modifier.wrapContentSize(),
                        actionOnNewLine = true,
                        action = { ButtonIconContent(snackBarData) }
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .wrapContentHeight(),
                            text = snackBarData.message,
                            color = AppColors.textColor100()
                        )
                    }
                }
            )
        }
    }
    // The loader is composed after the scaffold, so it is drawn on top of the whole screen while
    // isLoading is true.
    if (isLoading) {
        FullScreenLoader(isDarkTheme)
    }
}

/**
 * collectAsState turns the view model's state flow into Compose state. Each new emission
 * recomposes the content with the new email, error and loading values.
 */
@Composable
fun EmailResetPasswordScreen(viewModel: PasswordResetViewModel, onBackPress: () -> Unit) {
    // LocalFocusManager can only be read during composition, so it is captured here for use later
    // inside the Done callback.
    val localFocusManager = LocalFocusManager.current
    val state = viewModel.state.collectAsState()

    BackHandler { // this handles the back press & system back button
        viewModel.resetState()
        onBackPress()
    }
    EmailForgotPasswordScreenContent(
        isEmailError = state.value.isEmailError,
        isLoading = state.value.isLoading,
        emailText = state.value.email,
        onEmailTextChange = {
            viewModel.setEmail(it)
        },
        isResetButtonEnabled = true,
        onResetPasswordClick = {
            viewModel.requestPasswordReset()
        },
        onBackButtonClick = onBackPress,
        onKeyboardDoneClick = {
            localFocusManager.clearFocus()
            viewModel.requestPasswordReset()
        },
        checkNetworkAvailable = {
            viewModel.isNetworkAvailable()
        }
    )
}
