package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import app.mvi.ViewState
import kotlin.Result
import kotlin.collections.toMutableList
import timber.log.Timber

internal class ContractorsFetchHandler(
    private val result: Result<FetchContractorsResponse>,
    private val viewModel: FnolViewModel
) {
    operator fun invoke() {
        result.onSuccess { response ->
            Timber.d(response.status.toString())
            // An empty contractor list changes nothing, so the policy dialog stays hidden and the
            // previous list is kept.
            if (response.contractorList.isNotEmpty()){
                viewModel.policyAction.show()
                // The list is copied into a mutable list before the reducer runs, so the reducer
                // sees the new contractors.
                viewModel.uiState.value.setContractorList(response.contractorList.toMutableList())
                viewModel.updateState(UpdateAdditionalFieldReducer(viewModel))
            }
        }
        result.onFailure {
            viewModel.applyFnolState(ViewState.ErrorAction(it))
            Timber.d(it.toString())
        }
    }
}
