package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the additional photos are uploaded, fires sectionElevenAction, on which the additional photos screen moves on.
 * A failure shows the error state instead.
 */
class AdditionalPhotosCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.setViewState(ViewState.LoadingEvent)
                viewModel.sectionElevenAction.trigger()
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
    }
}
