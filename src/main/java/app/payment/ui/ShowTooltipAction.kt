/*
 * Hides the keyboard via the third input's window token, flips the fragment to the tooltip page
 * (child 1), and fills the tooltip with one title and text pair from string resources. Closing
 * flips back to page 0. Requires an attached fragment, since requireContext throws otherwise.
 */
package app.payment.ui

import com.services.onlia.sense.R
import app.time.hideKeyboard
import app.ui.binding.FormFlipperBinding

internal class ShowTooltipAction(
    private val fragment: UpdatePaymentFragment,
    private val binding: FormFlipperBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().hideKeyboard(binding.thirdInput.applicationWindowToken)

        with(fragment.fragmentBinding) {
            flipper.displayedChild = 1
            tooltip.setPaymentInfoData(listOf(
                fragment.requireContext().getString(R.string.payment_info_tooltip_title) to
                    fragment.requireContext().getString(R.string.payment_info_tooltip_text)
            ))
            tooltip.setOnCloseAction(CloseTooltipAction(fragment))
        }
    }
}
