package app.payment.ui

import app.time.saveAndOpenFile

/**
 * The bytes may be null and go to saveAndOpenFile unchecked.
 */
class SaveBytesCollector(private val fragment: PaymentInvoiceFragment) : suspend (ByteArray?) -> Unit {
    override suspend fun invoke(data: ByteArray?) {
        val context = fragment.requireContext()
        context.saveAndOpenFile(
            bytes = data,
            onDismiss = EmptyCallback
        )
    }
}
