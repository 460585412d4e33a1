package app.payment.ui

internal class NameTextWatcher(
    private val fragment: UpdatePaymentFragment,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Forwards the full institution number on every non-null change.
        sequence?.let { fragment.viewModel.updateInstitutionNumber(it) }
    }
}
