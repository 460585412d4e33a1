/*
 * Handles claim submission results inside the view model's session check. Success sets a loading
 * state, logs the response and records the submission before triggering section three. Failure
 * shows the error state.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import app.viewstate.ViewState
import timber.log.Timber

class SubmitClaimCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<SubmitClaimResponse>> {
  override suspend fun emit(value: Result<SubmitClaimResponse>) {
    viewModel.runWithSessionCheck(value) {
      value.onSuccess { response ->
        viewModel.setViewState(ViewState.LoadingEvent)
        Timber.d(response.success.toString())
        // The submission is recorded before the section three action fires.
        viewModel.onClaimSubmitted()
        viewModel.sectionThreeAction.trigger()
      }.onFailure { e ->
        viewModel.setViewState(ViewState.Error(e))
        Timber.d(e.toString())
      }
    }
  }
}
