package app.claims

import com.cyrano.core.data.model.exception.InvalidInsuranceCredentialsException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the insurance login results of [InsuranceLoginViewModel.login]. A re-authentication
 * (rememberMe) ends in a refresh; a first login goes on to the link status and, for an unlinked
 * account, to the auto policies that can be connected.
 */
class LoginResultCollector(
    private val rememberMe: Boolean,
    private val viewModel: InsuranceLoginViewModel,
) : FlowCollector<Result<Boolean>> {

    override suspend fun emit(value: Result<Boolean>) {
        value.onSuccess {
            if (rememberMe) {
                viewModel.loadingFlowHolder.emit(false)
                viewModel.refreshFlowHolder.emit(Unit)
            } else {
                viewModel.getInsuranceLinkStatusUseCase.observeConnectStatus(Unit).collect { status ->
                    val state = status.getOrNull()
                    if (state != null && !state.linked) {
                        viewModel.getUserAutoPoliciesToConnectUseCase.loadAutoPolicies(Unit).collect { policies ->
                            viewModel.loadingFlowHolder.emit(false)
                            // An empty list offers nothing to connect, so the screen refreshes.
                            policies.getOrNull()?.takeIf { it.isNotEmpty() }
                                ?.let { viewModel.policiesFlowHolder.emit(it) }
                                ?: viewModel.refreshFlowHolder.emit(Unit)
                        }
                    } else {
                        viewModel.loadingFlowHolder.emit(false)
                        viewModel.refreshFlowHolder.emit(Unit)
                    }
                }
            }
        }.onFailure { error ->
            viewModel.loadingFlowHolder.emit(false)
            // Rejected credentials show the connect error; anything else goes to the error stream.
            when (error) {
                is InvalidInsuranceCredentialsException -> viewModel.navigationFlowHolder.emit(Unit)
                else -> viewModel.errorFlowHolder.emit(error)
            }
        }
    }
}
