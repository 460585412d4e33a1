/*
 * Renders an onboarding sign-in form where the user enters an email address or picks Google social
 * login. The form holds no state of its own: the caller supplies the email text and the error and
 * loader flags, and each action is reported back through a callback. Each of the three actions
 * (keyboard Done, the continue button and the Google button) first runs the supplied network
 * check. When that check returns false, the callback is skipped and a short snackbar is launched
 * instead. All three actions share the snackbar state and coroutine scope remembered inside the
 * composable, and the helper at the bottom does the launching.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.component.ButtonWithLeftIcon
import app.ui.component.TextInputField
import app.ui.component.magentaGradientButton
import app.ui.component.FullScreenLoader
import app.form.FieldState
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import login.LoginProvider
import com.services.onlia.sense.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so the composable can be called with no arguments. The default
 * network check returns true, so actions pass straight through unless the caller supplies a real
 * check. The modifier parameter is applied to the inner scrolling column, not to the outer layout.
 */
@Composable
internal fun EmailCheckSocialLoginContent(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    email: String = "",
    onEmailTextChange: (String) -> Unit = {},
    showEmailError: Boolean = false,
    showLoader: Boolean = false,
    onContinueButtonClick: () -> Unit = {},
    onClickSocialLoginButton: (LoginProvider) -> Unit = {},
    onKeyboardDoneClick: () -> Unit = {},
    checkNetworkAvailable: () -> Boolean = { true }
) {
    // Remembered so the same host state survives recomposition; the SnackbarHost below reads it
    // and showSnackbarInScope writes to it.
    val snackbarHostState = remember { SnackbarHostState() }
    // This scope is tied to the composable's lifetime, so snackbars launched in it are cancelled
    // if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(if (darkTheme) Color.Black else Color.White)
    ) {
        // Three constraint references; loaderBox is only attached when showLoader is true.
        val (contentScrollableColumn, bottomCaptionRow, loaderBox) = createRefs()

        Column(
            modifier = modifier.then(
                Modifier
                    .constrainAs(contentScrollableColumn) {
                        // Centring in the parent keeps the form vertically centred, and
                        // verticalScroll lets it scroll when it is taller than the screen.
                        centerTo(parent)
                    }
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .verticalScroll(rememberScrollState())
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo variant is chosen by theme, to match the black or white background set on
            // the outer layout.
            if (darkTheme) {
                Image(
                    painter = painterResource(id = R.drawable.ic_cyrano_insurance_logo_dark),
                    contentDescription = stringResource(id = R.string.content_desc_image)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_cyrano_insurance_logo),
                    contentDescription = stringResource(id = R.string.content_desc_image)
                )
            }

            Spacer(modifier = Modifier.height(50.dp))
            TextInputField(
                modifier = Modifier.fillMaxWidth(),
                isActive = darkTheme,
                text = email,
                hint = stringResource(id = R.string.hint_email),
                supportingText = when {
                    // The error text appears only when the caller raises showEmailError; the email
                    // is not validated inside this composable.
                    showEmailError -> stringResource(id = R.string.onboarding_social_login_email_error)
                    else -> ""
                },
                state = FieldState.IdleState,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (checkNetworkAvailable()) {
                            // This is the same network gate the two buttons use: the callback runs
                            // only if checkNetworkAvailable() returns true at the moment of the
                            // action.
                            onKeyboardDoneClick()
                        } else {
                            showSnackbarInScope(coroutineScope, snackbarHostState)
                        }
                    }
                ),
                onTextChanged = onEmailTextChange
            )
            Spacer(modifier = Modifier.height(50.dp))

            // The label is upper-cased at runtime with Kotlin's locale-invariant uppercase(), not
            // by the string resource.
            magentaGradientButton(
                buttonText = stringResource(id = R.string.continue_label).uppercase(),
                onClick = {
                    if (checkNetworkAvailable()) {
                        onContinueButtonClick()
                    } else {
                        showSnackbarInScope(coroutineScope, snackbarHostState)
                    }
                },
            )

            Spacer(modifier = Modifier.height(50.dp))

            Text(
                text = stringResource(id = R.string.onboarding_label_or_continue_with),
                style = MaterialTheme.typography.body1,
                color = if (darkTheme) Color.White else AppColors.neutral()
            )

            Spacer(modifier = Modifier.height(40.dp))

            ButtonWithLeftIcon(
                buttonText = stringResource(id = R.string.onboarding_button_label_continue_with_google),
                buttonTextColor = AppColors.neutral(),
                buttonTextFontFamily = AppFonts.labelBold(),
                onClick = {
                    if (checkNetworkAvailable()) {
                        // The provider is fixed to GOOGLE here, so a single caller handler can
                        // serve any LoginProvider value.
                        onClickSocialLoginButton(LoginProvider.GOOGLE)
                    } else {
                        showSnackbarInScope(coroutineScope, snackbarHostState)
                    }
                },
                iconPainter = painterResource(id = R.drawable.ic_onboarding_google_sign_in),
                iconContentDescription = stringResource(id = R.string.onboarding_button_label_continue_with_google)
            )

            Spacer(modifier = Modifier.height(40.dp))
        }

        // Bottom area below the content, hosting the snackbar shown when no network is available
        ConstraintLayout(
            modifier = Modifier.constrainAs(bottomCaptionRow) {
                // Only the top edge is constrained, 30dp below the content column; with no
                // horizontal constraints the snackbar area sits at the parent's start.
                top.linkTo(contentScrollableColumn.bottom, 30.dp)
            }
        ) {
            SnackbarHost(hostState = snackbarHostState)
        }

        // The loader is declared last, so it is drawn above the form and the snackbar area.
        // Linking all four edges to the parent centres it across the full screen.
        if (showLoader) {
            FullScreenLoader(
                isDark = darkTheme,
                modifier = Modifier.constrainAs(loaderBox) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }
}

/**
 * Launch returns at once, while showSnackbar suspends inside the coroutine until the short
 * duration ends or the snackbar is dismissed. A call made while another snackbar is showing waits
 * behind it in SnackbarHostState's queue.
 */
fun showSnackbarInScope(coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    coroutineScope.launch {
        snackbarHostState.showSnackbar(
            message = "dummy",
            duration = SnackbarDuration.Short
        )
    }
}
