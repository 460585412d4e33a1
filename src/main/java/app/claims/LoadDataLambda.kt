/*
 * Loads an invoice file by id for `InsuranceBillingViewModel`. It signals loading, then collects
 * the fetch flow. For each result it clears loading and, through the view model's session check,
 * publishes the bytes or renders an error.
 */
package app.claims

import app.viewstate.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class LoadDataLambda(
    private val fileId: String,
    private val viewModel: InsuranceBillingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A blank id emits nothing and fetches nothing.
        if (fileId.isNotBlank()) {
            viewModel.loadingFlow.emit(true)
            val fetchInvoice = viewModel.downloadInvoiceFileUseCase.fetchDocument(fileId)
            fetchInvoice.collect(ResultCollector(viewModel))
        }
    }

    private class ResultCollector(
        private val viewModel: InsuranceBillingViewModel
    ) : FlowCollector<Result<ByteArray?>> {
        override suspend fun emit(value: Result<ByteArray?>) {
            // Loading is turned off for every result, before the session check runs.
            viewModel.loadingFlow.emit(false)
            viewModel.runWithSessionCheck(value) {
                // The success value may be null and is still emitted as is.
                value.onSuccess { data ->
                    viewModel.pdfBytesFlow.emit(data)
                }
                value.exceptionOrNull()?.let { exception ->
                    viewModel.viewStateHandler.render(ViewState.Error(exception))
                }
            }
        }
    }
}
