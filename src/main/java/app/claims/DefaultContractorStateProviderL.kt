package app.claims

import app.state.ContractorState

/**
 * Default provider for ContractorState L
 */
internal object DefaultContractorStateProviderL: () -> ContractorState {
    /**
     * Returns a new ContractorState on every call, never a shared instance.
     */
    override fun invoke(): ContractorState = ContractorState()
}
