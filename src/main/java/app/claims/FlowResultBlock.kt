package app.claims

import app.viewstate.ViewState
import timber.log.Timber

/**
 * Runs, through runWithSessionCheck, after the photos of the insured car are uploaded: success
 * fires sectionSevenAction, on which the photos screen moves on; a failure shows the error state.
 */
class FlowResultBlock(
    private val result: Result<Any?>,
    private val viewModel: AutoClaimViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        result.onSuccess {
            viewModel.setViewState(ViewState.LoadingEvent)
            viewModel.sectionSevenAction.trigger()
        }.onFailure {
            viewModel.setViewState(ViewState.Error(it))
            Timber.d(it.toString())
        }
    }
}
