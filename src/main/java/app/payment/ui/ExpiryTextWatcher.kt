package app.payment.ui

internal class ExpiryTextWatcher(
    private val fragment: UpdatePaymentFragment,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Forwards every non-null edit of the card holder's last name.
        sequence?.let { fragment.viewModel.updateCardHolderLastName(it) }
    }
}
