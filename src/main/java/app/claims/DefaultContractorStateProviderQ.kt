package app.claims

import app.state.ContractorState

/**
 * Default provider for ContractorState Q
 */
internal object DefaultContractorStateProviderQ: () -> ContractorState {
    /**
     * Returns a new ContractorState on every call, never a shared instance.
     */
    override fun invoke(): ContractorState = ContractorState()
}
