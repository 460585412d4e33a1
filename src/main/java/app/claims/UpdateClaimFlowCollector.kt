package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import ui.ViewState

class UpdateClaimFlowCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<UpdateFNOLClaimResponse>> {
    override suspend fun emit(value: Result<UpdateFNOLClaimResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                // These flags mutate the metadata object held by the current state before
                // updateState copies it back; the object itself is shared, not replaced.
                viewModel.uiState.value.contentDamageImageMetaData.setMediaUploadingFor(true)
                viewModel.uiState.value.contentDamageImageMetaData.setMediaUploadCompleteFor(false)
                // Copying the same instance back into the state makes the change pass through
                // updateState.
                viewModel.updateState { state ->
                    state.copy(
                        contentDamageImageMetaData = viewModel.uiState.value.contentDamageImageMetaData
                    )
                }
                viewModel.setNoteFor(it.claimReferenceCode)
                // The gallery opens only after the note is set and the upload flags are reset.
                viewModel.openGalleryFor()
                Timber.d(it.result)
            }.onFailure {
                viewModel.postViewState(ViewState.ErrorAction(it))
                Timber.d(it.toString())
            }
        }
}
