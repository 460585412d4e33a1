/*
 * Binds viewState to the fragment by collecting it with collectLatest into BindUiStateCollector,
 * which applies each state to stateDisplay.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveUiStateFlow(val viewModel: InsuranceBillingViewModel, val fragment: PaymentInvoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState.collectLatest(BindUiStateCollector(fragment))
    }
}
