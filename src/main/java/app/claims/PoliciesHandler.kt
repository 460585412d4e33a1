package app.claims

import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import kotlin.Result

internal class PoliciesHandler(
    private val result: Result<List<PropertyInsurancePolicy>>,
    private val viewModel: FnolViewModel
) {
    operator fun invoke() {
        // On success the policies are applied through render with LoadingEvent and
        // FalseSupplier rather than set directly.
        result.onSuccess { policies ->
            viewModel.uiStateHandler.render(ViewState.LoadingEvent,
                FalseSupplier,
                onSuccess = ApplyPoliciesAction(viewModel, policies))
        }
        // On failure the policies are left unchanged and only an error state is applied.
        result.onFailure {
            viewModel.setFnolState(ViewState.Error(it))
        }
    }
}
