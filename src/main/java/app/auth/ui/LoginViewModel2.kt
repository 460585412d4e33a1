/*
 * Drives a password-entry screen. The entered password, its validation status, a loading flag and
 * password visibility live in one state flow that the UI observes. One-shot outcomes go out
 * through separate DialogController instances rather than through that state. login checks the
 * password locally, then passes the email and password to SessionManager with a callback; its
 * error code, or the later connect-status lookup, picks which controller to show. Every change
 * replaces the whole EmailEnterPasswordState through copy or a fresh instance.
 */
package app.auth.ui

import account.SessionManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.DialogController
import app.form.ValidationResult
import app.glide.PasswordValidator
import app.insurance2.InsuranceConnectStatusFetcher
import app.navigation.DestinationFactory
import app.navigation.NavigationEventBus
import app.state.EmailEnterPasswordState
import com.cyrano.core.utils.UserId
import connectivity.ConnectivityMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel2(
    private val accountManager: SessionManager,
    private val connectDetailUseCase: InsuranceConnectStatusFetcher,
    private val senseNavigator: NavigationEventBus,
    private val connectivityManager: ConnectivityMonitor
) : ViewModel() {

    private val uiState = MutableStateFlow(EmailEnterPasswordState())
    val state = uiState.asStateFlow()

    /**
     * Each controller is built on first access, so one the screen never touches is never created.
     */
    val homeNav by lazy { DialogController() }

    val retryNav  by lazy { DialogController() }

    val errorNav  by lazy { DialogController() }

    val verifyNav  by lazy { DialogController() }

    val linkNav  by lazy { DialogController() }

    val successNav  by lazy { DialogController() }

    /**
     * Clears the form before navigating to the forgot-password destination, so the form is empty
     * if this view model is shown again.
     */
    fun reset(){
        uiState.value = EmailEnterPasswordState()
        senseNavigator.navigate(DestinationFactory.instance.forgotPassword())
    }

    /**
     * Any edit marks the field VALID again, which clears an EMPTY or INVALID mark left by a failed
     * login until the next login re-checks it.
     */
    fun onPasswordChanged(password: String) {
        uiState.value = uiState.value.copy(
            password = password,
            passwordFieldValidationStatus = ValidationResult.VALID
        )
    }

    fun login(email: String) {
        // Blank includes whitespace-only text, so "  " is reported as EMPTY rather than INVALID.
        if (uiState.value.password.isBlank()) {
            uiState.value = uiState.value.copy(
                passwordFieldValidationStatus = ValidationResult.EMPTY
            )
            return // Do not trigger login
        }

        if (PasswordValidator.isLongEnough(uiState.value.password).not()) {
            uiState.value = uiState.value.copy(
                passwordFieldValidationStatus = ValidationResult.INVALID
            )
            return // Do not trigger login
        }

        // Loading is set only after both checks pass. The error path clears the flag, while the
        // success path replaces the state with a fresh default instance.
        uiState.value = uiState.value.copy(
            isInLoading = true
        )
        accountManager.changeEmail(
            email,
            uiState.value.password,
            object : SessionManager.Callback2 {
                override fun onError(type: Int) {
                    uiState.value = uiState.value.copy(
                        isInLoading = false
                    )

                    // Code 1 and any unlisted code show verifyNav, 2 shows linkNav, and 6 shows
                    // errorNav; a type of 3, for example, falls to the else branch.
                    when (type) {
                        1 -> {
                            verifyNav.show()
                        }

                        2 -> {
                            linkNav.show()
                        }

                        6 -> {
                            errorNav.show()
                        }

                        else -> {
                            verifyNav.show()
                        }
                    }
                }

                override fun onSuccess() {
                    // The state is reset before the lookup starts, so the typed password is
                    // dropped from the state.
                    uiState.value = EmailEnterPasswordState()
                    // Running in viewModelScope cancels the collection when the view model is
                    // cleared.
                    viewModelScope.launch {

                        val userId = accountManager.user.getId()
                        if (userId == null) {
                            retryNav.show()
                        } else {
                            // Each emitted Result is checked: a success shows retryNav when linked
                            // and successNav otherwise, and a failure shows retryNav, so every
                            // emission can show a controller again.
                            connectDetailUseCase.observeConnectStatusById(UserId(userId).userId).collect { serverConnectState ->
                                if (serverConnectState.isSuccess) {
                                    val data  = serverConnectState.getOrThrow()
                                    if (data.linked) {
                                        retryNav.show()
                                    } else {
                                        successNav.show()
                                    }
                                }

                                if (serverConnectState.exceptionOrNull() != null) {
                                    retryNav.show()
                                }
                            }
                        }

                    }
                }
            })
    }

    fun openHome(){
        homeNav.show()
    }

    /**
     * Only forwards to the monitor; login never consults it, so callers check it themselves.
     */
    fun isConnected(): Boolean{
        return connectivityManager.isConnected()
    }

    fun clearState(){
        uiState.value = EmailEnterPasswordState()
    }

    fun setPasswordVisible(visible: Boolean) {
        uiState.value = uiState.value.copy(
            isPasswordVisible = visible
        )
    }
}
