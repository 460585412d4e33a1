/*
 * Handles delete-document results under runWithSessionCheck: success drops the current area's
 * entry from damageImageMetaDataList, republishes the list through updateState and fires
 * damageAction, while failure fires uploadAction rather than setting an error state.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DeleteDocumentCollector(val viewModel: FnolViewModel) :
    FlowCollector<Result<DeletePropertyDocumentsResponse>> {
    override suspend fun emit(value: Result<DeletePropertyDocumentsResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.showLoadingEvent()
                // Removes the entry in place from the list the current state holds, so
                // currentAreaIndex must be a valid index or removeAt throws
                // IndexOutOfBoundsException.
                viewModel.uiState.value.damageImageMetaDataList.removeAt(viewModel.uiState.value.currentAreaIndex)
                viewModel.updateState { state ->
                    state.copy(
                        damageImageMetaDataList = viewModel.uiState.value.damageImageMetaDataList
                    )
                }
                viewModel.damageAction.fire()
                Timber.d(it.success.toString())
            }.onFailure {
                viewModel.uploadAction.fire()
                Timber.d(it.toString())
            }
        }
}
