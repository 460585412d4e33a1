/*
 * Mirrors each emitted Boolean onto the update-payment fragment's submit button enabled state.
 */
package app.payment.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueEnabledCollector(
    private val fragment: UpdatePaymentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.layoutBinding.submitButton.isEnabled = value
    }
}
