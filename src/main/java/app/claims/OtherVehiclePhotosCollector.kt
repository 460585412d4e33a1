package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the photos of the other vehicle are uploaded, either submits the claim (when [submitClaim]
 * is set, so the last step needs no further screen) or fires sectionNineAction. A failure shows
 * the error state instead.
 */
class OtherVehiclePhotosCollector(
    private val viewModel: AutoClaimViewModel,
    private val submitClaim: Boolean
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                if (submitClaim) {
                    viewModel.submitClaim()
                } else {
                    viewModel.setViewState(ViewState.LoadingEvent)
                    viewModel.sectionNineAction.trigger()
                }
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
    }
}
