package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the photos of the other and the third vehicle are uploaded together, fires sectionTenAction.
 * A failure shows the error state instead.
 */
class VehiclePhotosCollector(private val viewModel: AutoClaimViewModel) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.setViewState(ViewState.LoadingEvent)
                viewModel.sectionTenAction.trigger()
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
    }
}
