/*
 * Sets the update-payment fragment's submit button enabled state to each emitted Boolean.
 */
package app.payment.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ValidEnabledCollector(
    private val fragment: UpdatePaymentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.layoutBinding.submitButton.isEnabled = value
    }
}
