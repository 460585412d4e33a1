/*
 * Runs an email registration form. Setters store the first name, last name and password in a state
 * flow and mark the field VALID while the user types, and focus-loss handlers flag EMPTY or
 * INVALID. submitRegistration validates every field before asking the session manager to save the
 * user, which reports back through onSuccess and onError. Each outcome shows one of six dialog
 * controllers. The isPristine flag is shared by all fields; any edit, focus gain or submit sets
 * it, and only resetState clears it.
 */
package app.auth.ui

import account.SessionManager
import androidx.lifecycle.ViewModel
import com.cyrano.androidcore.model.User
import connectivity.ConnectivityMonitor
import app.ui.DialogController
import app.form.ValidationResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.state.EmailRegistrationScreenState
import app.glide.NameValidator
import app.glide.PasswordValidator

class RegisterViewModel(
    private val connectivityManager: ConnectivityMonitor,
    private val accountManager: SessionManager,
) : ViewModel(), SessionManager.Callback2 {

    val backScreen : DialogController by lazy { DialogController() }
    val nextScreen : DialogController by lazy { DialogController() }
    val retryScreen : DialogController by lazy { DialogController() }
    val verifyScreen : DialogController by lazy { DialogController() }
    val successScreen : DialogController by lazy { DialogController() }
    val signInScreen : DialogController by lazy { DialogController() }


    private val stateHolder : MutableStateFlow<EmailRegistrationScreenState> by lazy {
        MutableStateFlow(EmailRegistrationScreenState())
    }
    val state: StateFlow<EmailRegistrationScreenState> = stateHolder.asStateFlow()

    // Field errors are only reported on focus loss once the user has interacted with the form
    private var isPristine: Boolean = true

    /**
     * Blank or whitespace-only input such as "  " yields EMPTY before the name rule runs, so EMPTY
     * takes priority over INVALID.
     */
    private fun validateName(name: String): ValidationResult {
        return when {
            name.trim().isBlank() -> ValidationResult.EMPTY
            !NameValidator.isValidName(name) -> ValidationResult.INVALID
            else -> ValidationResult.VALID
        }
    }

    /**
     * Uses the same ordering for passwords: EMPTY wins over INVALID, and INVALID here only means
     * PasswordValidator rejected the length.
     */
    private fun validatePassword(password: String): ValidationResult {
        return when {
            password.trim().isBlank() -> ValidationResult.EMPTY
            !PasswordValidator.isLongEnough(password) -> ValidationResult.INVALID
            else -> ValidationResult.VALID
        }
    }
    /**
     * Loading is cleared on every error. Code 13 shows successScreen, and any other code shows
     * retryScreen.
     */
    override fun onError(code: Int) {
        stateHolder.value = stateHolder.value.copy(isInLoading = false)
        if (code == 13)  successScreen.show()
        else retryScreen.show()
    }

    override fun onSuccess() {
        stateHolder.value = stateHolder.value.copy(isInLoading = false)
        nextScreen.show()
    }

    /**
     * Typing resets the status to VALID, so an earlier error disappears as soon as the user edits.
     * The real check runs again on focus loss or submit.
     */
    fun setFirstName(firstName: String) {
        isPristine = false
        stateHolder.value = stateHolder.value.copy(
            firstName = firstName,
            firstNameFieldValidationStatus = ValidationResult.VALID
        )
    }

    /**
     * Reports only on losing focus after interaction, and never sets VALID itself. For example,
     * focusing then leaving an empty field gives EMPTY, while a blur before any interaction
     * changes nothing. Because isPristine is shared, typing in the password also lets a later
     * first-name blur report errors.
     */
    fun onFirstNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) isPristine = false
        if (!isPristine && !hasFocus) {
            if (stateHolder.value.firstName.isBlank()) {
                stateHolder.value = stateHolder.value.copy(
                    firstNameFieldValidationStatus = ValidationResult.EMPTY
                )
            } else if (!NameValidator.isValidName(stateHolder.value.firstName)) {
                stateHolder.value = stateHolder.value.copy(
                    firstNameFieldValidationStatus = ValidationResult.INVALID
                )
            }
        }
    }

    fun setLastName(lastName: String) {
        isPristine = false
        stateHolder.value = stateHolder.value.copy(
            lastName = lastName,
            lastNameFieldValidationStatus = ValidationResult.VALID
        )
    }

    /**
     * Applies the same rules as the first-name handler, but to the last name.
     */
    fun onLastNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) isPristine = false

        if (!isPristine && !hasFocus) {
            if (stateHolder.value.lastName.isBlank()) {
                stateHolder.value = stateHolder.value.copy(
                    lastNameFieldValidationStatus = ValidationResult.EMPTY
                )
            } else if (!NameValidator.isValidName(stateHolder.value.lastName)) {
                stateHolder.value = stateHolder.value.copy(
                    lastNameFieldValidationStatus = ValidationResult.INVALID
                )
            }
        }
    }

    fun setNewsletterOptIn(optIn: Boolean) {
        stateHolder.value = stateHolder.value.copy(marketingConsentCheck = optIn)
    }

    /**
     * Applies the same blur rules as the name fields, with PasswordValidator's length check in
     * place of the name rule.
     */
    fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (hasFocus) isPristine = false
        if (!isPristine && !hasFocus) {
            if (stateHolder.value.password.isBlank()) {
                stateHolder.value = stateHolder.value.copy(
                    passwordFieldValidationStatus = ValidationResult.EMPTY
                )
            } else if (!PasswordValidator.isLongEnough(stateHolder.value.password)) {
                stateHolder.value = stateHolder.value.copy(
                    passwordFieldValidationStatus = ValidationResult.INVALID
                )
            }
        }
    }

    fun setPassword(password: String) {
        isPristine = false
        stateHolder.value = stateHolder.value.copy(
            password = password,
            passwordFieldValidationStatus = ValidationResult.VALID
        )
    }

    fun setPasswordVisible(value: Boolean) {
        stateHolder.value = stateHolder.value.copy(isPasswordVisible = value)
    }

    /**
     * Writes all three results to state before deciding, so every failing field shows its error at
     * once rather than one at a time.
     */
    fun submitRegistration(email: String) {

        isPristine = false
        val firstNameResult = validateName(stateHolder.value.firstName)
        val lastNameResult = validateName(stateHolder.value.lastName)
        val passwordResult = validatePassword(stateHolder.value.password)

        stateHolder.value = stateHolder.value.copy(
            firstNameFieldValidationStatus = firstNameResult,
            lastNameFieldValidationStatus = lastNameResult,
            passwordFieldValidationStatus = passwordResult,
        )

        val allFieldsValid = firstNameResult.isValid &&
                lastNameResult.isValid &&
                passwordResult.isValid

        if (allFieldsValid) {

            // Offline, verifyScreen is shown and the method returns before saveUser, leaving
            // loading off. Online, loading is set and backScreen is shown before the request.
            val user = when(connectivityManager.isConnected()){
                true -> {
                    stateHolder.value = stateHolder.value.copy(isInLoading = true)
                    backScreen.show()
                    // Names and the email argument are trimmed here. The email comes from the
                    // caller, not from this ViewModel's state.
                    User().apply {
                        setFirstName(stateHolder.value.firstName.trim())
                        setLastName(stateHolder.value.lastName.trim())
                        setEmail(email.trim())
                    }
                }

                false -> {
                    verifyScreen.show()
                    return
                }
            }

            // The password is also trimmed before sending, and this ViewModel receives the result
            // as the callback.
            accountManager.saveUser(
                user,
                stateHolder.value.password.trim(),
                stateHolder.value.marketingConsentCheck,
                this
            )
        } else {

            // Any invalid field shows signInScreen, and no save is attempted.
            signInScreen.show()
        }
    }

    /**
     * Restoring the pristine flag keeps a fresh form from flagging errors on its first blur.
     */
    fun resetState() {
        isPristine = true
        stateHolder.value = EmailRegistrationScreenState()
    }

}
