/*
 * Collects successEvents with plain collect, so every event reaches ShowDialogCollector in order
 * and none is cancelled by a later one.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveDialogEvents(private val viewModel: InsuranceBillingViewModel, private val fragment: PaymentInvoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.successEvents.collect(ShowDialogCollector(fragment))
    }
}
