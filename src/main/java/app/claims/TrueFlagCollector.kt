/*
 * Sets the quote-loading flag to true for every emitted value, whatever it holds.
 */
package app.claims

import kotlinx.coroutines.flow.FlowCollector

class TrueFlagCollector(
    private val viewModel: InsuranceViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.mutableQuoteLoading.value = true
    }
}
