/*
 * Pushes each UiState it receives into the fragment binding's stateDisplay through setUiState.
 */
package app.payment.ui

import app.viewstate.UiState

class BindUiStateCollector(
    private val fragment: PaymentInvoiceFragment
) : suspend (UiState) -> Unit {

    override suspend fun invoke(state: UiState) {
        with(fragment.fragmentBinding) {
            stateDisplay.setUiState(state)
        }
    }

}
