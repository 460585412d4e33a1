package app.payment.ui

import app.dimens.ResourceIds
import app.time.showDialogFromData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emitted Unit is a success signal; the value itself carries nothing.
 */
class ShowDialogCollector(
    private val fragment: PaymentInvoiceFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // requireContext throws if the fragment is detached when an event arrives.
        val context = fragment.requireContext()

        showDialogFromData(
            context, Triple(
                ResourceIds.dialogTitle,
                ResourceIds.dialogMessage,
                ResourceIds.dialogButton
            )
        )
    }

}
