/*
 * Builds the email sign-up form. EmailRegisterScreen reads the RegisterViewModel state, turns each
 * field's ValidationResult into an error message, and connects the view model's setters, focus
 * handlers and submit call to the stateless EmailRegisterScreenContent. The content lays out a
 * scrolling column with the email label, the first and last name fields, the password field, the
 * confirm button and the marketing consent checkbox, and shows a full-screen loader while loading.
 * Both the system back press and the toolbar back button reset the view model and then call
 * onBackPress. The keyboard action steps focus down from the first name to the last name to the
 * password, and clears focus at the password.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.auth.ui.RegisterViewModel
import app.form.FieldState
import app.form.ValidationResult
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.component.TextInputField
import app.ui.component.magentaGradientButton
import app.ui.component.IconCheckbox
import app.ui.component.FullScreenLoader
import app.ui.theme.lightThemeTextColor
import com.services.onlia.sense.R

/**
 * Stateful wrapper that owns no state itself: every value shown comes from the view model, and
 * every user action is sent back to it.
 */
@Composable
fun EmailRegisterScreen(
    emailToRegister: String,
    onBackPress: () -> Unit,
    viewModel: RegisterViewModel
) {

    // collectAsState turns the view model's state stream into Compose state, so each new state
    // value recomposes this function and passes fresh values to the content below.
    val state = viewModel.state.collectAsState()
    // Captured during composition because LocalFocusManager can only be read there; the
    // keyboard-action lambdas below use it later.
    val focusManager = LocalFocusManager.current

    //system back press
    BackHandler {
        // resetState runs before onBackPress, in the same order as the toolbar back button below,
        // so both exits leave the view model in the same state.
        viewModel.resetState()
        onBackPress()
    }

    // Each when is used as an expression, so it must cover every ValidationResult case; adding a
    // case needs a branch in all three mappings. VALID maps to an empty string, which becomes the
    // field's supportingText. Both name fields share the invalid-name message. Registration
    // submits the email passed into this screen, not a value held in the view model.
    EmailRegisterScreenContent(
        isInLoading = state.value.isInLoading,
        emailToRegister = emailToRegister,
        firstName = state.value.firstName,
        onFirstNameChange = viewModel::setFirstName,
        onFirstNameFieldFocusChange = viewModel::onFirstNameFocusChanged,
        firstNameErrorText = when (state.value.firstNameFieldValidationStatus) {
            ValidationResult.VALID -> ""
            ValidationResult.EMPTY -> stringResource(R.string.onboarding_register_enter_first_name)
            ValidationResult.INVALID -> stringResource(R.string.onboarding_register_invalid_name)
        },
        lastName = state.value.lastName,
        onLastNameChange = viewModel::setLastName,
        onLastNameFieldFocusChange = viewModel::onLastNameFocusChanged,
        lastNameErrorText = when (state.value.lastNameFieldValidationStatus) {
            ValidationResult.VALID -> ""
            ValidationResult.EMPTY -> stringResource(R.string.onboarding_register_enter_last_name)
            ValidationResult.INVALID -> stringResource(R.string.onboarding_register_invalid_name)
        },
        password = state.value.password,
        onPasswordChange = viewModel::setPassword,
        onPasswordFieldFocusChange = viewModel::onPasswordFocusChanged,
        isPasswordVisible = state.value.isPasswordVisible,
        onPasswordVisibilityToggle = viewModel::setPasswordVisible,
        passwordErrorText = when (state.value.passwordFieldValidationStatus) {
            ValidationResult.VALID -> ""
            ValidationResult.EMPTY -> stringResource(R.string.onboarding_register_enter_password)
            ValidationResult.INVALID -> stringResource(R.string.invalid_password_error_text)
        },
        isMarketingConsentCheck = state.value.marketingConsentCheck,
        onMarketingConsentCheckChange = viewModel::setNewsletterOptIn,
        onBackButtonClick = {
            viewModel.resetState()
            onBackPress()
        },
        onRegisterClick = {
            viewModel.submitRegistration(emailToRegister)
        },
        onFirstNameKeyboardImeAction = { focusManager.moveFocus(FocusDirection.Down) },
        onLastNameKeyboardImeAction = { focusManager.moveFocus(FocusDirection.Down) },
        onPasswordKeyboardImeAction = { focusManager.clearFocus() },
    )
}

/**
 * Stateless layout that receives every value as a parameter and reports every change through a
 * callback, so it can be rendered with plain values; isDarkTheme defaults to the system setting.
 */
@Composable
fun EmailRegisterScreenContent(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    isInLoading: Boolean,
    emailToRegister: String,
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    onFirstNameFieldFocusChange: (Boolean) -> Unit,
    firstNameErrorText: String,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    onLastNameFieldFocusChange: (Boolean) -> Unit,
    lastNameErrorText: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    onPasswordFieldFocusChange: (Boolean) -> Unit,
    isPasswordVisible: Boolean,
    onPasswordVisibilityToggle: (Boolean) -> Unit,
    passwordErrorText: String,
    isMarketingConsentCheck: Boolean,
    onMarketingConsentCheckChange: (Boolean) -> Unit,
    onBackButtonClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onFirstNameKeyboardImeAction: () -> Unit,
    onLastNameKeyboardImeAction: () -> Unit,
    onPasswordKeyboardImeAction: () -> Unit,
) {

    //toolbar scaffold with back button
    BackButtonCollapsingToolbarScaffold(
        isDarkTheme,
        stringResource(R.string.onboarding_create_your_account_title),
        onBackButtonClick,
    ) {
        // The caller's modifier comes first, then the screen's own chain. The background is
        // applied before the padding, so it also fills the 20 dp side margins. The padding is
        // applied before verticalScroll, so the margins stay fixed while the content scrolls
        // inside them.
        Column(
            modifier = modifier.then(
                Modifier
                    .fillMaxSize()
                    .background(if (isDarkTheme) Color.Black else Color.White)
                    .padding(start = 20.dp, end = 20.dp)
                    .verticalScroll(rememberScrollState())
            )
        ) {

            //email label
            Spacer(modifier = Modifier.height(30.dp))
            // Joins the localized prefix and the address with a single space, for example the
            // prefix, a space, then the user's address.
            Text(
                text = stringResource(R.string.with) + " " + emailToRegister,
                modifier = Modifier.align(Alignment.Start),
                color = if (isDarkTheme) Color.White else lightThemeTextColor,
                style = MaterialTheme.typography.body1
            )

            //first name input field
            Spacer(modifier = Modifier.height(20.dp))
            // onFocusChanged reports both gaining and losing focus to the view model as a Boolean.
            // Here isActive receives the dark-theme flag. ImeAction.Next together with onNext lets
            // the caller's lambda move focus down to the last name field.
            TextInputField(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onFirstNameFieldFocusChange(it.isFocused) },
                isActive = isDarkTheme,
                text = firstName,
                hint = stringResource(R.string.hint_first_name),
                supportingText = firstNameErrorText,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { onFirstNameKeyboardImeAction() }),
                onTextChanged = onFirstNameChange
            )

            //last name input field
            Spacer(modifier = Modifier.height(20.dp))
            // Same wiring as the first name field; its Next action moves focus down again, to the
            // password field.
            TextInputField(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onLastNameFieldFocusChange(it.isFocused) },
                isActive = isDarkTheme,
                text = lastName,
                hint = stringResource(R.string.hint_last_name),
                supportingText = lastNameErrorText,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { onLastNameKeyboardImeAction() }),
                onTextChanged = onLastNameChange
            )

            //password label
            Spacer(modifier = Modifier.height(40.dp))
            // Section label above the password field, styled the same way as the email label.
            Text(
                text = stringResource(R.string.onboarding_cyrano_sense_password),
                modifier = Modifier.align(Alignment.Start),
                color = if (isDarkTheme) Color.White else lightThemeTextColor,
                style = MaterialTheme.typography.body1
            )

            //password input field
            Spacer(modifier = Modifier.height(20.dp))
            // FieldState.VisibilityToggle carries the current visibility flag and the callback
            // that changes it. ImeAction.Done ends the keyboard chain: its onDone clears focus,
            // which also fires onFocusChanged with false for this field.
            TextInputField(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onPasswordFieldFocusChange(it.isFocused) },
                isActive = isDarkTheme,
                text = password,
                hint = stringResource(R.string.hint_password),
                supportingText = passwordErrorText,
                state = FieldState.VisibilityToggle(
                    isPasswordVisible,
                    onPasswordVisibilityToggle
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onPasswordKeyboardImeAction() }),
                onTextChanged = onPasswordChange
            )

            //register button
            Spacer(modifier = Modifier.height(20.dp))
            // Kotlin's uppercase() converts with the invariant locale, not the device locale. The
            // click runs the submit lambda given by the caller.
            magentaGradientButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                buttonText = stringResource(R.string.confirm).uppercase(),
                onClick = onRegisterClick
            )

            //marketing consent check
            Spacer(modifier = Modifier.height(40.dp))
            // Consent text uses the smaller overline style, as does the checkbox label below.
            Text(
                text = stringResource(R.string.onboarding_marketing_consent_label),
                modifier = Modifier.align(Alignment.Start),
                color = if (isDarkTheme) Color.White else lightThemeTextColor,
                style = MaterialTheme.typography.overline
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checked state comes only from isMarketingConsentCheck. A tap calls the
                // callback, and the new value appears only after the updated state comes back
                // through the view model.
                IconCheckbox(
                    checked = isMarketingConsentCheck,
                    onCheckedChange = onMarketingConsentCheckChange
                )
                Text(
                    modifier = Modifier.padding(start = 10.dp),
                    text = stringResource(R.string.onboarding_marketing_consent_opt_out),
                    color = if (isDarkTheme) Color.White else lightThemeTextColor,
                    style = MaterialTheme.typography.overline,
                )
            }
        }

        // Composed after the column and only while isInLoading is true. The form stays in
        // composition underneath, so the typed values remain once loading ends.
        if (isInLoading) FullScreenLoader(isDarkTheme)
    }
}
