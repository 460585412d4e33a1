/*
 * Passes each non-null text to the ViewModel's updateCardHolderFirstName; null text and the
 * position arguments are ignored.
 */
package app.payment.ui

internal class NumberTextWatcher(
    private val fragment: UpdatePaymentFragment,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence?.let { fragment.viewModel.updateCardHolderFirstName(it) }
    }
}
