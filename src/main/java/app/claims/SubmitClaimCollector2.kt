/*
 * Handles submit-claim results under runWithSessionCheck: success shows loading, logs the success
 * field and fires emailAction, while failure sets an error ViewState and logs the throwable.
 */
package app.claims

import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.viewstate.ViewState

class SubmitClaimCollector2(val viewModel: FnolViewModel) :
    FlowCollector<Result<SubmitClaimResponse>> {
    override suspend fun emit(value: Result<SubmitClaimResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.showLoadingEvent()
                Timber.d(it.success.toString())
                // emailAction fires last, after loading is shown, and only on success.
                viewModel.emailAction.fire()
            }.onFailure {
                viewModel.setFnolState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
}
