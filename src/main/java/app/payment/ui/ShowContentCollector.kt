/*
 * On each dismiss event, hides directPayLayout and makes billingContainer visible, and the Unit
 * value carries no data.
 */
package app.payment.ui

import android.view.View

class ShowContentCollector(
    private val fragment: PaymentInvoiceFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(ignored: Unit) {
        fragment.fragmentBinding.directPayLayout.isDisplayed = false
        fragment.fragmentBinding.billingContainer.visibility = View.VISIBLE
    }

}
