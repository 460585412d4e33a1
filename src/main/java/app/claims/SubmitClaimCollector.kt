package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import state.ViewState
import timber.log.Timber

class SubmitClaimCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<SubmitClaimResponse>> {
  override suspend fun emit(value: Result<SubmitClaimResponse>) {
    viewModel.runWithSessionCheck(value) {
      value.onSuccess { response ->
        viewModel.onRequestSucceeded()
        Timber.d(response.success.toString())
        viewModel.onClaimSubmitted()
        viewModel.claimSubmittedEvent.call()
      }.onFailure { e ->
        viewModel.updateViewState(ViewState.Error(e))
        Timber.d(e.toString())
      }
    }
  }
}
