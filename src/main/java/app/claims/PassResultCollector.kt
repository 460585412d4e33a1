/*
 * Turns a downloaded pass into a document for the view model: it clears the loading flag, then
 * publishes the bytes as a pkpass file or signals a failed download.
 */
package app.claims

import kotlinx.coroutines.flow.FlowCollector

class PassResultCollector(private val policy: PolicyViewModel)
    : FlowCollector<Result<ByteArray>> {
    override suspend fun emit(value: Result<ByteArray>) {
        // Cleared on every emission, before the session check, whether the result succeeded or
        // failed.
        policy.loadingMutableFlow.emit(false)
        with(policy) {
            runWithSessionCheck(value) {
                value.onSuccess {
                    policy.documentMutableFlow.emit(Triple("application/vnd.apple.pkpass", ".pkpass", it))
                }
                value
                    .onFailure {
                        // A failure sends only Unit, so the error itself is not passed on.
                        policy.downloadMutableFlow.emit(Unit)
                    }
            }
        }
    }
}
