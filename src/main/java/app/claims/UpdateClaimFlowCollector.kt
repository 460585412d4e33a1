package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.viewstate.ViewState

class UpdateClaimFlowCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<UpdateFNOLClaimResponse>> {
    override suspend fun emit(value: Result<UpdateFNOLClaimResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                // These flags mutate the metadata object held by the current state before
                // updateState copies it back; the object itself is shared, not replaced.
                viewModel.uiState.value.contentDamageImageMetaData.ready = true
                viewModel.uiState.value.contentDamageImageMetaData.flagged = false
                // Copying the same instance back into the state makes the change pass through
                // updateState.
                viewModel.updateState { state ->
                    state.copy(
                        contentDamageImageMetaData = viewModel.uiState.value.contentDamageImageMetaData
                    )
                }
                viewModel.draftNote = it.claimReferenceCode
                // The gallery event (the content step moves on to the description) fires only after the note
                // is set and the upload flags are reset.
                viewModel.openGalleryAction()
                Timber.d(it.result)
            }.onFailure {
                viewModel.setFnolState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
}
