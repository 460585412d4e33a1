/*
 * Handles create-claim results inside viewModel.runWithSessionCheck: success stores the new
 * claimId, shows loading and fires deleteAction, while failure sets an error ViewState and logs
 * it.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.viewstate.ViewState

class CreateClaimCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<CreateFnolResponse>> {
    override suspend fun emit(value: Result<CreateFnolResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                // claimId is stored before deleteAction fires, so whatever that action sets off
                // can already see the new id.
                viewModel.claimId = it.claimId
                viewModel.showLoadingEvent()
                viewModel.deleteAction.fire()
                Timber.d(it.result.toString())
            }.onFailure {
                viewModel.setFnolState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
}
