/*
 * Loads the cashback history and publishes it to the screen. `loadHistory` first renders a loading
 * state. It then collects the use case's results. A success renders `LoadingEvent` and emits the
 * response on `historyFlow` from that render's callback. A failure renders an error instead.
 * `viewState` is the handler's own state.
 */
package app.claims

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.insurance2.CashbackHistoryUseCase
import app.viewstate.UiState
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CashbackHistoryViewModel(
    private val getInsuranceCashbackHistoryUseCase: CashbackHistoryUseCase,
    private val viewStateHandler: ViewStateHandler
) : ViewModel() {
    val viewState: StateFlow<UiState> = viewStateHandler.state

    /**
     * A shared flow with no replay, so a response emitted while nothing collects `historyFlow` is
     * lost to later subscribers.
     */
    private val mutableFlow by lazy { MutableSharedFlow<InsuranceCashbackHistoryResponse>() }
    val historyFlow: SharedFlow<InsuranceCashbackHistoryResponse> = mutableFlow.asSharedFlow()

    init {
        // Runs once per instance, before any `loadHistory` call can render.
        viewStateHandler.initialize()
    }

    fun loadHistory() {
        viewStateHandler.render(ViewState.LoadingAction)
        viewModelScope.launch {
            // Every result the use case emits is handled in turn, so several results give several
            // renders.
            getInsuranceCashbackHistoryUseCase.getCashbackHistory(Unit).collect { result ->
                result.onSuccess { response ->
                    // The response is published once the handler runs the callback
                    viewStateHandler.render(ViewState.LoadingEvent, onSuccess = {
                        viewModelScope.launch {
                            // The emit suspends, so it gets its own coroutine in `viewModelScope`
                            // rather than running inside the callback.
                            mutableFlow.emit(response)
                        }
                    })
                }
                // A failed result carries no response, so only the error is rendered.
                result.exceptionOrNull()?.let { exception ->
                    viewStateHandler.render(ViewState.Error(exception))
                }
            }
        }
    }
}
