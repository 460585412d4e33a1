/*
 * Drives a password-reset form. setEmail edits the email in a state flow, and requestPasswordReset
 * validates it, checks connectivity and asks the session manager for a code. The manager answers
 * through the Callback2 methods. Each outcome updates the state and shows one of the dialog
 * controllers for the screen to react to.
 */
package app.auth.ui

import account.SessionManager
import androidx.lifecycle.ViewModel
import connectivity.ConnectivityMonitor
import app.ui.DialogController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.isValidEmail
import app.state.EmailResetPasswordState

class PasswordResetViewModel(
    private val accountManager: SessionManager,
    private val connectivityManager: ConnectivityMonitor,
): ViewModel(), SessionManager.Callback2 {

    private val mutableState = MutableStateFlow(EmailResetPasswordState())
    val state: StateFlow<EmailResetPasswordState> = mutableState.asStateFlow()

    private var lastAction = -1

    val backScreen : DialogController by lazy { DialogController() }
    val successScreen : DialogController by lazy { DialogController() }
    val nextScreen : DialogController by lazy { DialogController() }
    val retryScreen : DialogController by lazy { DialogController() }
    val errorScreen : DialogController by lazy { DialogController() }

    /**
     * Loading is cleared first on every error. Code 1 leads to nextScreen, and any other code
     * leads to retryScreen.
     */
    override fun onError(code: Int) {
        mutableState.value = mutableState.value.copy(isLoading = false)
        if (code == 1) {
            lastAction = code
            nextScreen.show()
        }
        else {
            retryScreen.show()
        }
    }

    override fun onSuccess() {
        // Replaces the state with a fresh default, which clears the entered email as well as the
        // loading flag.
        mutableState.value = EmailResetPasswordState()
        successScreen.show()
    }

    fun resetState() {
        mutableState.value = EmailResetPasswordState()
    }

    fun requestPasswordReset() {
        backScreen.show()
        // An invalid email only raises the field error. No request is sent and loading stays off.
        if (!mutableState.value.email.isValidEmail()) {
            mutableState.value = mutableState.value.copy(
                isEmailError = true
            )
            return
        }
        if (isNetworkAvailable()) {
            mutableState.value = mutableState.value.copy(
                isLoading = true,
                isEmailError = false
            )
            // Passes this ViewModel as the callback, so the result arrives in onSuccess or
            // onError.
            accountManager.requestCode(mutableState.value.email, this)
        } else {
            errorScreen.show()
        }
    }

    fun setEmail(email: String) {
        mutableState.value = mutableState.value.copy(
            email = email,
            isEmailError = false
        )
    }

    fun isNetworkAvailable() =
        connectivityManager.isConnected()
}
