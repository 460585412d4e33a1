package app.claims

import app.viewstate.ViewState
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Keeps the id of the newly created auto claim, which every later upload and the submission need,
 * and leaves the loading state. A failure shows the error state instead.
 */
class CreateFnolCollector(private val viewModel: AutoClaimViewModel) :
    FlowCollector<Result<CreateFnolResponse>> {
    override suspend fun emit(value: Result<CreateFnolResponse>) =
        viewModel.runWithSessionCheck(value) {
            value.onSuccess {
                viewModel.claimId = it.claimId
                viewModel.setViewState(ViewState.LoadingEvent)
                Timber.d(it.result.toString())
            }.onFailure {
                viewModel.setViewState(ViewState.Error(it))
                Timber.d(it.toString())
            }
        }
}
