package app.claims

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.insurance2.UserIdFlow
import com.cyrano.core.data.model.exception.InsuranceSessionExpiredException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Base view model for calls that depend on the insurance session. Any function which
 * calls network operations should be wrapped by [runWithSessionCheck]: if the call failed
 * with [InsuranceSessionExpiredException], the cached insurance user id is collected
 * and emitted to [events].
 */
abstract class InsuranceSessionViewModel constructor(
    open val getCachedInsuranceUserIdUseCase: UserIdFlow
) : ViewModel() {
    /**
     * Lazy, but events reads it during construction, so it is created right away.
     */
    private val _events by lazy { MutableSharedFlow<String>() }

    /**
     * Insurance session user ids (not app user ids) emitted after the session expired.
     */
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * @param operation result of a network operation
     * @param onSuccess invoked unless [operation] failed with [InsuranceSessionExpiredException]
     */
    suspend fun <T> runWithSessionCheck(
        operation: Result<T>,
        onSuccess: suspend () -> Unit
    ) {
        if (operation.isFailure) {
            val exception = operation.exceptionOrNull()
            if (exception is InsuranceSessionExpiredException) {
                collectCachedUserId()
                return
            }
        }
        // Runs when the result succeeded, and also when it failed with any other exception, so
        // onSuccess must cope with a failed operation.
        onSuccess()
    }

    private suspend fun collectCachedUserId() {
        // Launched rather than collected inline, so runWithSessionCheck returns at once while
        // collection keeps going until the view model is cleared.
        viewModelScope.launch {
            getCachedInsuranceUserIdUseCase.loadUserId(Unit).collect {
                // Failed user id results are dropped. With no subscriber, emit suspends because
                // the flow has no buffer or replay.
                it.onSuccess { userId -> _events.emit(userId.userId) }
            }
        }
    }
}
