/*
 * Collects dismissEvents with collectLatest into ShowContentCollector, which hides the direct-pay
 * layout and shows the billing container for each event.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveContentFlow(private val viewModel: InsuranceBillingViewModel, private val fragment: PaymentInvoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissEvents.collectLatest(ShowContentCollector(fragment))
    }
}
