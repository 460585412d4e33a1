package app.payment.ui

import app.time.saveAndOpenFile

/**
 * The bytes may be null; a null array throws here rather than reaching saveAndOpenFile.
 */
class SaveBytesCollector(private val fragment: PaymentInvoiceFragment) : suspend (ByteArray?) -> Unit {
    override suspend fun invoke(data: ByteArray?) {
        val context = fragment.requireContext()
        context.saveAndOpenFile(
            fileBytes = data!!,
            onNoAppsFound = EmptyCallback
        )
    }
}
