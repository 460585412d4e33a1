/*
 * Renders the password step of an email sign-in. EmailEnterPasswordScreen reads LoginViewModel2's
 * state flow, maps the password validation result to an error string, and passes plain values and
 * callbacks into EmailEnterPasswordContent, which only draws them. Sign-in starts from either the
 * sign-in button or the keyboard Done action. Both first run the supplied network check; when it
 * returns false, they hand the remembered coroutine scope and snackbar host to showSnackbarInScope
 * instead of calling the view model. The back arrow clears the view model state before calling the
 * caller's back callback.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.ui.LoginViewModel2
import app.form.FieldState
import app.form.ValidationResult
import app.ui.component.TextInputField
import app.ui.component.magentaGradientButton
import app.ui.component.FullScreenLoader
import app.ui.theme.AppColors
import com.services.onlia.sense.R

/**
 * Takes all of its input through parameters and sends every user action back through a callback.
 * It keeps only the snackbar host and coroutine scope as its own state, and isDarkTheme defaults
 * to the system setting.
 */
@Composable
fun EmailEnterPasswordContent(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    isLoading: Boolean,
    passwordText: String,
    passwordErrorText: String,
    onPasswordTextChange: (String) -> Unit,
    isPasswordVisible: Boolean,
    onTogglePasswordVisibility: (Boolean) -> Unit,
    onClickForgotPassword: () -> Unit,
    onClickSignIn: () -> Unit,
    onBackPress: () -> Unit,
    onKeyboardDoneClick: () -> Unit,
    checkNetworkAvailable: () -> Boolean
) {
    // Both are remembered so the same host state and scope survive recomposition; both
    // network-guarded handlers below share them.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkTheme) Color.Black else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // align(Alignment.Start) moves only this button to the left edge, overriding the outer
        // column's horizontal centring.
        IconButton(onClick = onBackPress, modifier = Modifier.align(Alignment.Start )) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Button",
                tint = if (isDarkTheme) Color.White else Color.Black,
            )
        }
        // The 20dp start and end padding sets the side margins for the logo, field, link and
        // button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {

            Image(
                painter = painterResource(id = R.drawable.ic_cyrano_insurance_logo),
                contentDescription = stringResource(R.string.content_desc_image),
            )
            Spacer(modifier = Modifier.height(50.dp))
            // Rebuilt on every recomposition from isPasswordVisible, so an icon click takes effect
            // only once the caller feeds the new visibility value back in.
            val passwordField = FieldState.VisibilityToggle(
                visible = isPasswordVisible,
                onVisibilityIconClick = onTogglePasswordVisibility
            )

            // Arguments are positional, so their order must match TextInputField's parameter
            // order.
            TextInputField(
                Modifier.fillMaxWidth(),
                isDarkTheme,
                passwordText,
                stringResource(R.string.hint_password),
                passwordErrorText,
                passwordField,
                KeyboardOptions(imeAction = ImeAction.Done),
                KeyboardActions(onDone = {
                    if (checkNetworkAvailable.invoke()) {
                        onKeyboardDoneClick.invoke()
                    } else {
                        // When offline, the Done action does not start a login; only the snackbar
                        // path runs.
                        showSnackbarInScope(
                            coroutineScope, snackbarHostState
                        )
                    }
                }),
                onPasswordTextChange
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.forgot_password),
                color = if (isDarkTheme) Color.White else AppColors.linkColor(),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable {
                        onClickForgotPassword.invoke()
                    }
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Uses the same network guard as the Done action, but focus is not cleared on this
            // path.
            magentaGradientButton(
                buttonText = stringResource(R.string.sign_in).uppercase(),
                onClick = {
                    if (checkNetworkAvailable.invoke()) {
                        onClickSignIn.invoke()
                    } else {
                        showSnackbarInScope(
                            coroutineScope, snackbarHostState
                        )
                    }
                }
            )

            // The offset moves the drawn snackbar 130dp down without changing where its siblings
            // are laid out.
            SnackbarHost(
                modifier = Modifier.offset(y = 130.dp),
                hostState = snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) },
            )
        }
    }
    // Emitted after the column and only while isLoading is true; the form stays composed alongside
    // it.
    if (isLoading) {
        FullScreenLoader(isDark = isDarkTheme)
    }
}

@Composable
fun EmailEnterPasswordScreen(email: String, viewModel: LoginViewModel2, onBackPress: () -> Unit) {
    val focusManager = LocalFocusManager.current
    // collectAsState triggers recomposition whenever the view model emits a new state.
    val stateFlow = viewModel.state.collectAsState()

    val passwordFieldValidationStatus = stateFlow.value.passwordFieldValidationStatus

    var passwordErrorText = ""
    // EMPTY shows the empty-password message, INVALID shows the invalid-password message, and
    // VALID leaves the text blank.
    when (passwordFieldValidationStatus) {
        ValidationResult.VALID -> {
            passwordErrorText = ""
        }
        ValidationResult.EMPTY -> {
            passwordErrorText = stringResource(R.string.onboard_enter_empty_password_error_text)
        }
        ValidationResult.INVALID -> {
            passwordErrorText = stringResource(R.string.invalid_password_error_text)
        }
    }

    BackHandler(enabled = false) {
        viewModel.clearState()
        onBackPress()
    }

    // isDarkTheme is not passed, so the content falls back to the system theme.
    EmailEnterPasswordContent(
        isLoading = stateFlow.value.isInLoading,
        passwordText = stateFlow.value.password,
        passwordErrorText = passwordErrorText,
        onPasswordTextChange = { passwordString: String ->
            viewModel.onPasswordChanged(passwordString)
        },
        isPasswordVisible = stateFlow.value.isPasswordVisible,
        onTogglePasswordVisibility = { viewModel.setPasswordVisible(it) },
        onClickForgotPassword = { viewModel.reset() },
        onClickSignIn = { viewModel.login(email.trim()) },
        onBackPress = {
            viewModel.clearState()
            onBackPress()
        },
        onKeyboardDoneClick = {
            focusManager.clearFocus()
            viewModel.login(email.trim())
        },
        checkNetworkAvailable = {
            viewModel.openHome()
            viewModel.isConnected()
        }
    )
}
