package app.claims

import com.cyrano.core.data.model.dto.insurance.AutoInsurancePolicy
import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import app.viewstate.ViewState

class PoliciesResultCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<List<AutoInsurancePolicy>>> {
  override suspend fun emit(value: Result<List<AutoInsurancePolicy>>) {
    viewModel.runWithSessionCheck(value) {
      // Policies are published once the handler has shown the content; a failure shows the error
      // state instead.
      value.onSuccess { policies ->
        viewModel.fnolViewStateHandler.render(ViewState.LoadingEvent, { false }, onSuccess = { viewModel.emitPolicies(policies) })
      }.onFailure { e ->
        viewModel.setViewState(ViewState.Error(e))
      }
    }
  }
}
