package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the photos of the damage to the insured car are uploaded, fires sectionEightAction, on which the damage screen moves on.
 * A failure shows the error state instead.
 */
class DamagePhotosCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.setViewState(ViewState.LoadingEvent)
                viewModel.sectionEightAction.trigger()
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
    }
}
