/*
 * Clears the loading flag on every result, then passes only successful messages to the session
 * events.
 */
package app.claims

import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(
    private val viewModel: InsuranceViewModel
) : FlowCollector<Result<String>> {
    override suspend fun emit(value: Result<String>) {
        viewModel.mutableLoading.value = false
        value.onSuccess {
            viewModel.mutableSessionEvents.emit(it)
        }
    }
}
