/*
 * Success flags the current damage image entry and refreshes state; failure publishes an error
 * view state.
 */
package app.claims

import app.viewstate.ViewState
import kotlin.Result
import timber.log.Timber

internal class ApplySelectionHandler(
    private val result: Result<Unit>,
    private val viewModel: FnolViewModel,
    private val shouldCapture: Boolean
) {
    operator fun invoke() {
        result.onSuccess {
               // Mutates the entry at currentAreaIndex in place, so the index must be valid for
               // the list; both flags are set before the refresh below copies this list into new
               // state.
               viewModel.uiState.value.damageImageMetaDataList[viewModel.uiState.value.currentAreaIndex].isUploaded = true
               viewModel.uiState.value.damageImageMetaDataList[viewModel.uiState.value.currentAreaIndex].isModified = false
               viewModel.updateState(RefreshSetsFunction(viewModel))
                viewModel.launchCaptureFlow(shouldCapture)
                Timber.d("succeed")

        }
        result.onFailure {
            viewModel.setFnolState(ViewState.Error(it))
            Timber.d(it.toString())
        }
    }
}
