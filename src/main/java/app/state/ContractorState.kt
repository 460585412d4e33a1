package app.state

/**
 * The state of the contractor assistance step of a property claim. The claim view models take a
 * fresh one from their default providers (app.claims.DefaultContractorStateProvider*), so no two
 * claims share an instance.
 */
class ContractorState
