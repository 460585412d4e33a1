/*
 * Handles each update-claim result directly, without runWithSessionCheck: success goes on to claim
 * submission, and failure sets an error ViewState and logs the throwable.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.viewstate.ViewState

class ClaimUpdateCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<UpdateFNOLClaimResponse>> {
    override suspend fun emit(value: Result<UpdateFNOLClaimResponse>) {
        value.onSuccess {
            // draftNote already holds this response's reference code by the time submitFnolClaim
            // is called.
            viewModel.draftNote = it.claimReferenceCode
            viewModel.submitFnolClaim()
            Timber.d(it.result)
        }.onFailure {
            viewModel.setFnolState(ViewState.Error(it))
            Timber.d(it.toString())
        }
    }
}
