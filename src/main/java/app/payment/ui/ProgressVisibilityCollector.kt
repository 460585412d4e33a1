/*
 * Shows or hides the fragment's progress bar, and a null loading value counts as false because
 * only true passes isLoading == true.
 */
package app.payment.ui

import app.time.getVisibilityWithFallback

class ProgressVisibilityCollector(private val fragment: PaymentInvoiceFragment) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(isLoading: Boolean?) {
        fragment.fragmentBinding.progressBar.visibility = getVisibilityWithFallback(isLoading == true)
    }
}
