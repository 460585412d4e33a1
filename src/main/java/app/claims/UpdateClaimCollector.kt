package app.claims

import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Once the incident description is saved, submits the auto claim, as ClaimUpdateCollector does
 * for a property claim. A failure shows the error state instead.
 */
class UpdateClaimCollector(private val viewModel: AutoClaimViewModel) :
    FlowCollector<Result<UpdateFNOLClaimResponse>> {
    override suspend fun emit(value: Result<UpdateFNOLClaimResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.submitClaim()
                Timber.d(it.result)
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
}
