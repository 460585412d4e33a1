/*
 * Shows a dialog built from three string resources each time a Unit value is emitted.
 */
package app.payment.ui

import com.services.onlia.sense.R
import app.time.showDialogFromData
import kotlinx.coroutines.flow.FlowCollector

class ShowDialogCollector(
    private val fragment: PaymentInvoiceFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // requireContext throws if the fragment is not attached, so emissions must arrive while it
        // has a context.
        val context = fragment.requireContext()

        context.showDialogFromData(
            Triple(
                R.string.bill_payment_failed_title,
                R.string.bill_payment_failed_message,
                R.string.dialog_button_ok
            )
        )
    }

}
