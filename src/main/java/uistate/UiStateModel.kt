package uistate

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.glide.Resource
import app.glide.ResourceStatus
import app.logout.LogoutViewModel
import app.viewmodel.SnackbarViewModel
import app.viewstate.UiState
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import connectivity.ConnectivityMonitor

/**
 * Turns the [Resource]s a screen loads into its [UiState]: loading, content, empty data, no
 * internet or server error. A load or error over data already shown keeps the content (the error
 * then shows as a snackbar); a session error logs the user out, tells the app that the session
 * has ended ([onSessionExpired]: its activities then open sign-in) and leaves the state as it was.
 */
class UiStateModel(
    private val logoutViewModel: LogoutViewModel,
    private val snackbarViewModel: SnackbarViewModel,
    private val connectivityMonitor: ConnectivityMonitor,
    private val onSessionExpired: () -> Unit
) {

    private val mutableUiState = MutableLiveData(UiState.LOADING)

    /** The screen's state; starts in LOADING. */
    @get:JvmName("uiStateLiveData")
    val uiState: LiveData<UiState> get() = mutableUiState

    /** The same state as [uiState]. */
    val state: LiveData<UiState> get() = mutableUiState

    fun getUiState(): LiveData<UiState> = mutableUiState

    fun observeState(): LiveData<UiState> = mutableUiState

    fun getLiveData(): LiveData<UiState> = mutableUiState

    /**
     * Renders [resource]. [isEmpty] tells whether the loaded data counts as empty (by default: no
     * data, or an empty collection). [onLoading], [onSuccess] and [onError] run for the matching
     * status; [onCompleted] runs after a success or an error.
     */
    fun <T> handleResource(
        resource: Resource<T>,
        isEmpty: () -> Boolean = { hasNoData(resource.data) },
        onLoading: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {},
        onCompleted: () -> Unit = {}
    ) {
        render(resource, isEmpty, onLoading, onSuccess, onError, onContent = {}, onCompleted = onCompleted)
    }

    /**
     * Renders [resource]; [onLoading] runs while it loads and [onContent] each time the state
     * becomes content.
     */
    fun <T> update(
        resource: Resource<T>,
        isEmpty: () -> Boolean = { hasNoData(resource.data) },
        onLoading: () -> Unit = {},
        onContent: () -> Unit = {}
    ) {
        render(resource, isEmpty, onLoading, onSuccess = {}, onError = {}, onContent = onContent, onCompleted = {})
    }

    /** Renders [resource]; [onSuccess] runs when it has loaded. */
    fun <T> updateState(
        resource: Resource<T>,
        isEmpty: () -> Boolean = { hasNoData(resource.data) },
        onSuccess: () -> Unit = {}
    ) {
        render(resource, isEmpty, onLoading = {}, onSuccess = onSuccess, onError = {}, onContent = {}, onCompleted = {})
    }

    /** Renders [resource] with no callbacks. */
    fun <T> updateFromResource(
        resource: Resource<T>,
        isEmpty: () -> Boolean = { hasNoData(resource.data) }
    ) {
        render(resource, isEmpty, onLoading = {}, onSuccess = {}, onError = {}, onContent = {}, onCompleted = {})
    }

    private fun <T> render(
        resource: Resource<T>,
        isEmpty: () -> Boolean,
        onLoading: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onContent: () -> Unit,
        onCompleted: () -> Unit
    ) {
        val hasData = resource.data != null && !isEmpty()
        val newState: UiState? = when (resource.status) {
            ResourceStatus.LOADING -> {
                onLoading()
                // Data already shown stays visible while it reloads.
                if (hasData) UiState.CONTENT else UiState.LOADING
            }
            ResourceStatus.SUCCESS -> {
                onSuccess()
                if (isEmpty()) UiState.EMPTY_DATA else UiState.CONTENT
            }
            ResourceStatus.ERROR -> {
                onError()
                errorState(resource.error, hasData)
            }
        }
        if (newState != null) {
            setState(newState)
            if (newState == UiState.CONTENT) onContent()
        }
        if (resource.status != ResourceStatus.LOADING) onCompleted()
    }

    /** The state for an error, or null for a session error, which leaves the state unchanged. */
    private fun errorState(error: Throwable?, hasData: Boolean): UiState? = when {
        error is UsedByAnotherDeviceException || error is InvalidTokenException ||
            error is ExpiredSessionException -> {
            endSession()
            null
        }
        error is NetworkUnavailableException || !connectivityMonitor.isConnected() -> {
            if (hasData) {
                snackbarViewModel.navigateToPrimary()
                UiState.CONTENT
            } else {
                UiState.NO_INTERNET
            }
        }
        else -> {
            if (hasData) {
                snackbarViewModel.navigateToSecondary()
                UiState.CONTENT
            } else {
                UiState.SERVER_ERROR
            }
        }
    }

    /**
     * Ends the session: logs the user out and tells the app that the session has ended (its
     * activities then open sign-in). The request flows' session errors end it here too.
     */
    fun endSession() {
        logoutViewModel.start()
        onSessionExpired()
    }

    private fun setState(state: UiState) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mutableUiState.value = state
        } else {
            mutableUiState.postValue(state)
        }
    }

    private fun hasNoData(data: Any?): Boolean =
        data == null || (data is Collection<*> && data.isEmpty())
}
