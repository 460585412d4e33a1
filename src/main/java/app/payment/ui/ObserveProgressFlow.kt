/*
 * Feeds each loading value into ProgressVisibilityCollector through collectLatest; the call
 * suspends until the flow completes or its coroutine is cancelled.
 */
package app.payment.ui

import app.claims.InsuranceBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveProgressFlow(
    private val viewModel: InsuranceBillingViewModel,
    private val fragment: PaymentInvoiceFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.collectLatest(ProgressVisibilityCollector(fragment))
    }
}
