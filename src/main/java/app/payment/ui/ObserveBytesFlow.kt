/*
 * Collects pdfBytes with collectLatest and hands each value to a new SaveBytesCollector, so a
 * newer emission cancels a save still suspended.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveBytesFlow(private val viewModel: InsuranceBillingViewModel, private val fragment: PaymentInvoiceFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pdfBytes.collectLatest(SaveBytesCollector(fragment))
    }
}
