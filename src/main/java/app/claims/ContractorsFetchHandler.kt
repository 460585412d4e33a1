/*
 * On a non-empty contractor list, shows policyAction, stores the list and reduces state; a failure
 * publishes an error view state.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import app.viewstate.ViewState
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
            if (response.contractorList.isNotEmpty()){
                viewModel.policyAction.show()
                // Written in place onto the current state before the reducer runs; an empty
                // response leaves the old list untouched.
                viewModel.uiState.value.contractorList = response.contractorList.toMutableList()
                viewModel.updateState(UpdateAdditionalFieldReducer(viewModel))
            }
            // Runs on every success, including an empty contractor list.
            viewModel.showLoadingEvent()
        }
        result.onFailure {
            viewModel.setFnolState(ViewState.Error(it))
            Timber.d(it.toString())
        }
    }
}
