package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the driver information photos are uploaded, fires sectionSixAction, on which the driver information screen moves on.
 * A failure shows the error state instead.
 */
class DriverPhotosCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.setViewState(ViewState.LoadingEvent)
                viewModel.sectionSixAction.trigger()
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
    }
}
