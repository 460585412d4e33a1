/*
 * Passes each non-null text to the ViewModel's updateCvc; null text and position arguments are
 * ignored.
 */
package app.payment.ui

internal class CvcTextWatcher(
    private val fragment: UpdatePaymentFragment,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        sequence?.let { fragment.viewModel.updateCvc(it) }
    }
}
