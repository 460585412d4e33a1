/*
 * Handles forward-claim-email results inside the view model's session check. Success sets a
 * loading state and triggers section four, and failure triggers section five. Both outcomes are
 * logged.
 */
package app.claims

import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ForwardEmailCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<ForwardClaimEmailResponse>> {
  override suspend fun emit(value: Result<ForwardClaimEmailResponse>) {
    viewModel.runWithSessionCheck(value) {
      value.onSuccess { response ->
        viewModel.setViewState(ViewState.LoadingEvent)
        viewModel.sectionFourAction.trigger()
        Timber.d(response.success.toString())
      }.onFailure { e ->
        viewModel.sectionFiveAction.trigger()
        // Failure leaves the view state as it is, unlike the success path.
        Timber.d(e.toString())
      }
    }
  }
}
