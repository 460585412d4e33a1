/*
 * Runs an email-first login screen. It checks the entered address and asks Firebase which sign-in
 * methods the address already has. From that it either navigates to password entry or
 * registration, or records a social provider in the screen state. All screen state sits in one
 * MutableStateFlow of EmailCheckSocialLoginScreenState, exposed read-only as uiState, while
 * one-off reactions go through DialogController fields via show(). Google results reach
 * SessionManager with accountCallback, whose success path picks linkedEvent or notLinkedEvent from
 * the user's insurance link status.
 */
package app.auth.ui

import account.SessionManager
import analytics.AnalyticsEventsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.DialogController
import login.LoginProvider
import app.insurance2.InsuranceConnectStatusFetcher
import app.navigation.DestinationFactory
import app.navigation.NavigationEventBus
import app.result2.EmailValidator
import app.state.EmailCheckSocialLoginScreenState
import app.time.asDeferredAsync
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.cyrano.core.utils.UserId
import connectivity.ConnectivityMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class LoginViewModel(

    private val firebaseAuth: FirebaseAuth,
    private val accountManager: SessionManager,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val cyranoSenseNavigator: NavigationEventBus,
    private val getInsuranceConnectDetailUseCase: InsuranceConnectStatusFetcher,
    private val connectivityManager: ConnectivityMonitor
) : ViewModel() {

    /**
     * Each controller is built on first access; this class only ever calls show() on them, each
     * for its own outcome.
     */
    val googleLoginEvent by lazy { DialogController() }
    val validEmailEvent by lazy { DialogController() }
    val linkedEvent by lazy { DialogController() }
    val googleErrorEvent by lazy { DialogController() }
    val loginErrorEvent by lazy { DialogController() }
    val invalidEmailEvent by lazy { DialogController() }
    val notLinkedEvent by lazy { DialogController() }

    private val mutableUiState = MutableStateFlow(EmailCheckSocialLoginScreenState())

    private val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Shared result handler for signInWithGoogle: an error clears only the loading flag and keeps
     * the rest of the state, while success replaces the whole state with a fresh default before
     * the link-status lookup.
     */
    private val accountCallback = object : SessionManager.Callback2 {
        override fun onError(errorCode: Int) {
            mutableUiState.value = mutableUiState.value.copy(isInLoading = false)
            loginErrorEvent.show()
        }

        override fun onSuccess() {
            mutableUiState.value = EmailCheckSocialLoginScreenState()
            viewModelScope.launch {
                // A null user id shows linkedEvent without any lookup; otherwise collectLatest
                // keeps collecting while viewModelScope lives, so every new status emission can
                // show an event again.
                accountManager.getUser().getId()?.let { userId ->
                    getInsuranceConnectDetailUseCase.observeConnectStatusById(UserId(userId).userId).collectLatest { result ->
                        result.onSuccess { linkStatus ->
                            when (linkStatus.linked) {
                                true -> linkedEvent.show()
                                false -> notLinkedEvent.show()
                            }
                        }
                        // A failed status lookup falls back to linkedEvent rather than an error
                        // event.
                        result.onFailure {
                            linkedEvent.show()
                        }
                    }
                } ?: linkedEvent.show()
            }
        }
    }

    fun onEmailChanged(newEmail: String) {
        mutableUiState.value = mutableUiState.value.copy(emailText = newEmail, isEmailFieldError = false)
    }

    fun submitEmail() {
        // An invalid address flags the field and stops here without any network call.
        if (!EmailValidator.isValid(mutableUiState.value.emailText)) {
            mutableUiState.value = mutableUiState.value.copy(isEmailFieldError = true)
            invalidEmailEvent.show()
        } else {
            validEmailEvent.show()
            // Loading is set before the coroutine starts, and each branch below that reaches a
            // decision clears it.
            mutableUiState.value = mutableUiState.value.copy(isEmailFieldError = false, isInLoading = true)
            viewModelScope.launch {
                // CancellationException is rethrown so that cancelling viewModelScope ends the
                // coroutine instead of being reported as a login error through loginErrorEvent.
                val signInMethods = try {
                    // The email is read from the current state when the coroutine runs, not
                    // captured when submitEmail was called.
                    firebaseAuth.fetchSignInMethodsForEmail(mutableUiState.value.emailText).asDeferredAsync().await().signInMethods
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    mutableUiState.value = mutableUiState.value.copy(isInLoading = false)
                    loginErrorEvent.show()
                    return@launch
                }
                signInMethods?.let { methods ->
                    if (methods.isNotEmpty()) {
                        // Only the first listed method decides: for ["password", "google.com"] the
                        // password screen opens. A method string matching no branch changes
                        // nothing, so isInLoading stays true.
                        when (methods.first()) {
                            "apple.com" -> {
                                mutableUiState.value = mutableUiState.value.copy(isInLoading = false, socialLoginType = LoginProvider.APPLE)
                            }
                            "google.com" -> {
                                mutableUiState.value = mutableUiState.value.copy(isInLoading = false, socialLoginType = LoginProvider.GOOGLE)
                            }
                            "facebook.com" -> {
                                mutableUiState.value = mutableUiState.value.copy(isInLoading = false, socialLoginType = LoginProvider.FACEBOOK)
                            }
                            "password" -> {
                                // Navigation comes first because the destination is built from
                                // emailText, which the next line clears.
                                cyranoSenseNavigator.navigate(DestinationFactory.instance.emailEnterPassword(mutableUiState.value.emailText))
                                mutableUiState.value = mutableUiState.value.copy(emailText = "", isInLoading = false)
                            }
                        }
                    } else {
                        // An empty list means no account exists for the address, so registration
                        // opens with it and the state is fully reset.
                        cyranoSenseNavigator.navigate(DestinationFactory.instance.emailRegister(mutableUiState.value.emailText))
                        mutableUiState.value = EmailCheckSocialLoginScreenState()
                    }
                }
            }
        }
    }

    fun handleGoogleSignInResult(taskResult: Task<GoogleSignInAccount>) {
        if (taskResult.isSuccessful) {
            // A successful task without an idToken does nothing, not even an error event.
            val idToken = taskResult.result?.idToken
            if (idToken != null) {
                val email = taskResult.result?.email ?: ""
                if (email.isNotEmpty()) {
                    mutableUiState.value = mutableUiState.value.copy(isInLoading = true)
                    // The Google idToken and email go to signInWithGoogle; the outcome arrives
                    // through accountCallback, which clears or resets the loading flag.
                    accountManager.signInWithGoogle(idToken, email, accountCallback)
                } else {
                    googleErrorEvent.show()
                }
            }
        } else if (!(taskResult.exception is ApiException && (taskResult.exception as ApiException).statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)) {
            // Only a user-cancelled sign-in (ApiException with SIGN_IN_CANCELLED) stays silent;
            // any other failure shows googleErrorEvent.
            googleErrorEvent.show()
        }
    }

    fun onSocialLoginSelected(socialLoginType: LoginProvider) {
        // The pending provider is cleared before handling, so the same socialLoginType is not
        // acted on twice.
        mutableUiState.value = mutableUiState.value.copy(socialLoginType = null)
        when (socialLoginType) {
            LoginProvider.GOOGLE -> {
                googleLoginEvent.show()
                analyticsEventsTracker.onMessage("login_screen_google_button_tapped")
            }

            // Apple and Facebook selections only clear the pending provider here.
            LoginProvider.APPLE, LoginProvider.FACEBOOK -> { }
        }
    }

    /**
     * true resets the whole screen state to defaults; false clears only the pending provider and
     * keeps the email and flags.
     */
    fun setSignInFlowActive(isActive: Boolean) {
        if (isActive) {
            mutableUiState.value = EmailCheckSocialLoginScreenState()
        } else {
            mutableUiState.value = mutableUiState.value.copy(socialLoginType = null)
        }
    }

    val uiState: StateFlow<EmailCheckSocialLoginScreenState> get() = uiStateFlow

    /**
     * Shows the same event submitEmail shows for a valid address, without validating or loading
     * anything.
     */
    fun trackEmailLoginTapped() {
        validEmailEvent.show()
    }

    override fun onCleared() {
    }

    /**
     * Plain delegation to ConnectivityMonitor; nothing in this class calls it.
     */
    fun isConnected() : Boolean {
        return connectivityManager.isConnected()
    }
}
