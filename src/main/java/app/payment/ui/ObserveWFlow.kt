/*
 * Collects invoiceEvents with collectLatest into a PaymentDetailsBinder built from the fragment,
 * so a newer event cancels a binding still suspended.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveWFlow(private val viewModel: InsuranceBillingViewModel, private val fragment: PaymentInvoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.invoiceEvents.collectLatest(PaymentDetailsBinder(fragment))
    }
}
