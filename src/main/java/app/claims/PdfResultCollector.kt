/*
 * Turns downloaded PDF bytes into a document for the view model: it clears the loading flag, then
 * publishes the bytes with the PDF MIME type and extension.
 */
package app.claims

import kotlinx.coroutines.flow.FlowCollector

class PdfResultCollector(private val policy: PolicyViewModel)
    : FlowCollector<Result<ByteArray>> {
    override suspend fun emit(value: Result<ByteArray>) {
        // Cleared on every emission, before the session check, whether the result succeeded or
        // failed.
        policy.loadingMutableFlow.emit(false)
        with(policy) {
            runWithSessionCheck(value) {
                value
                    .onSuccess {
                        policy.documentMutableFlow.emit(Triple("application/pdf", ".pdf", it))
                    }
                    .onFailure {
                        // A failure sends only Unit; the error itself is dropped here.
                        policy.downloadMutableFlow.emit(Unit)
                    }
            }
        }
    }
}
