package app.payment.ui

import app.ui.binding.FormFlipperBinding

internal class ExpiryFormatWatcher(
    private val binding: FormFlipperBinding,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (sequence != null) {
            // Insert the slash once the first year digit is typed, drop it again when deleting back past it
            if (start == 2 && start + count == 3 && !sequence.contains('/')) {
                // "1225" typed with the third digit at index 2 becomes "12/25"; setText fires the
                // watchers again.
                val formatted = "${sequence.subSequence(0, 2)}/${sequence.substring(2, sequence.length)}"
                binding.fourthInput.setText(formatted)
            } else if (start == 3 && start - before == 2 && sequence.contains('/')) {
                // Deleting the character after the slash at index 3 leaves "12/", which becomes
                // "12".
                binding.fourthInput.setText(sequence.toString().replace("/", ""))
            }
        }
    }
}
