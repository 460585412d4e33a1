/*
 * Turns ViewState inputs into a UiState published as a read-only StateFlow and runs the caller's
 * callbacks on the way. initialize() must run before any render() call. Errors are grouped into
 * session, network, server and other failures. The keepContentOnError flag decides whether network
 * and server failures replace the screen with an error state or keep the content and use the
 * snackbar view model instead.
 */
package app.viewstate

import app.viewmodel.SnackbarViewModel
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.ServerException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewStateHandler(
    private val snackbarViewModel: SnackbarViewModel,
    private val onSessionExpired: () -> Unit
) {

    /**
     * Set only by initialize(). Until then, render() throws.
     */
    private var initialized = false
    /**
     * When true, network and server errors keep CONTENT or EMPTY_DATA and go to a snackbar route
     * instead of an error state.
     */
    private var keepContentOnError = false

    /**
     * The flow starts at LOADING. The state property is a read-only view of this same flow.
     */
    private val mutableState by lazy { MutableStateFlow(UiState.LOADING) }
    val state = mutableState.asStateFlow()

    /**
     * The first render uses the default predicate, which returns false. So the default
     * LoadingEvent publishes CONTENT, and LoadingAction publishes LOADING.
     */
    fun initialize(keepContentOnError: Boolean = false, viewState: ViewState = ViewState.LoadingEvent) {
        initialized = true
        this.keepContentOnError = keepContentOnError
        render(viewState = viewState)
    }

    fun render(viewState: ViewState,
               emptyDataPredicate: () -> Boolean = { false },
               onLoading: () -> Unit = {},
               onSuccess: () -> Unit = {},
               onServerError: () -> Unit = {},
               onUserHandledError: () -> Unit = {},) {
        // check() throws IllegalStateException with this message if initialize() has not run.
        check(initialized) { "Cannot observe view state changes until handler is initialized via the init() function" }

        // Runs on every render, before any branch, including when the new state is an error.
        snackbarViewModel.endSession()

        when (viewState) {
            is ViewState.LoadingAction -> {
                onLoading.invoke()
                mutableState.value = UiState.LOADING
            }
            is ViewState.LoadingEvent -> {
                onSuccess()
                // Finished loading. EMPTY_DATA is published only if the caller's predicate returns
                // true.
                mutableState.value = if (emptyDataPredicate()) UiState.EMPTY_DATA else UiState.CONTENT
            }
            is ViewState.Error -> {
                when (val exception = viewState.throwable) {
                    is UsedByAnotherDeviceException,
                    is InvalidTokenException,
                    is ExpiredSessionException -> {
                        // Session failures hand control to the callback and leave the published
                        // state as it was.
                        onSessionExpired()
                    }
                    is NetworkUnavailableException -> {
                        // For example, with keepContentOnError true and a predicate returning
                        // true, a network error publishes EMPTY_DATA rather than NO_INTERNET.
                        if (keepContentOnError) {
                            snackbarViewModel.navigateToPrimary()
                            mutableState.value = if (emptyDataPredicate()) UiState.EMPTY_DATA else UiState.CONTENT
                        } else {
                            mutableState.value = UiState.NO_INTERNET
                        }
                    }
                    is ServerException -> {
                        if (keepContentOnError) {
                            snackbarViewModel.navigateToSecondary()
                            mutableState.value = if (emptyDataPredicate()) UiState.EMPTY_DATA else UiState.CONTENT
                        } else {
                            mutableState.value = UiState.SERVER_ERROR
                        }
                        // Runs for a server error in both branches, after the state has been set.
                        onServerError()
                    }
                    else -> {
                        // Any other throwable counts as handled by the caller and publishes the
                        // content state, never an error state.
                        onUserHandledError()
                        mutableState.value = if (emptyDataPredicate()) UiState.EMPTY_DATA else UiState.CONTENT
                    }
                }
            }
        }
    }
}
