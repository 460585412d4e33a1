package app.claims

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the result of connecting one policy in [InsuranceLoginViewModel.linkPolicy]: loading
 * ends, a connected policy refreshes (the screen closes), a failure goes to the error stream.
 */
class PolicyLinkResultCollector(
    private val viewModel: InsuranceLoginViewModel,
) : FlowCollector<Result<Unit>> {

    override suspend fun emit(value: Result<Unit>) {
        viewModel.loadingFlowHolder.emit(false)
        value.onSuccess { viewModel.refreshFlowHolder.emit(Unit) }
            .onFailure { viewModel.errorFlowHolder.emit(it) }
    }
}
