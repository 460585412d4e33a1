package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import ui.ViewState

class ClaimUpdateCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<UpdateFNOLClaimResponse>> {
    /**
     * Unlike the other collectors here, this one skips runWithSessionCheck, so results reach the
     * view model unchecked.
     */
    override suspend fun emit(value: Result<UpdateFNOLClaimResponse>) {
        value.onSuccess {
            // The note is set before onClaimUpdated runs, so that step sees the new reference
            // code.
            viewModel.setNoteFor(it.claimReferenceCode)
            viewModel.onClaimUpdated()
            Timber.d(it.result)
        }.onFailure {
            viewModel.postViewState(ViewState.ErrorAction(it))
            Timber.d(it.toString())
        }
    }
}
